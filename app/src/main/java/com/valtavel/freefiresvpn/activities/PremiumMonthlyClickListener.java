/*
 * GetPremiumActivity.onCreate attaches this listener to the one-month row; a tap selects plan
 * index 0, the plan that is highlighted when the screen opens.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards each click to GetPremiumActivity.onMonthlyClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumMonthlyClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumMonthlyClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onMonthlyClick(activity, view);
    }
}
