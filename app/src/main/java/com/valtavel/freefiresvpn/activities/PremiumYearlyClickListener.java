/*
 * GetPremiumActivity.onCreate attaches this listener to the twelve-month row; a tap selects plan
 * index 2, so Subscribe then buys twelve_months, the plan priced in oneYearSubCost.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards each click to GetPremiumActivity.onYearlyClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumYearlyClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumYearlyClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onYearlyClick(activity, view);
    }
}
