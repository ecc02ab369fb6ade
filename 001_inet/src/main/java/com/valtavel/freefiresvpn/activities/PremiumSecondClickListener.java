package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onSecondViewClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumSecondClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumSecondClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onSecondViewClick(activity, view);
    }
}
