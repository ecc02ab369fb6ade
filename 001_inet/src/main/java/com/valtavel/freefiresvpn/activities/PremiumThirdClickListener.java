package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onThirdViewClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumThirdClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumThirdClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onThirdViewClick(activity, view);
    }
}
