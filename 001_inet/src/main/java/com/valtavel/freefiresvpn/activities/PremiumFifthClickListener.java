package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onFifthViewClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumFifthClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumFifthClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onFifthViewClick(activity, view);
    }
}
