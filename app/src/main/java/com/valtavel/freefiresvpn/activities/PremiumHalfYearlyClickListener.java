/*
 * GetPremiumActivity.onCreate attaches this listener to the six-month row; a tap selects plan
 * index 1, so Subscribe then buys six_months.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onHalfYearlyClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumHalfYearlyClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumHalfYearlyClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onHalfYearlyClick(activity, view);
    }
}
