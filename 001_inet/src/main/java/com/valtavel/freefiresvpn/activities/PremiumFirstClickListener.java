package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onFirstViewClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumFirstClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumFirstClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onFirstViewClick(activity, view);
    }
}
