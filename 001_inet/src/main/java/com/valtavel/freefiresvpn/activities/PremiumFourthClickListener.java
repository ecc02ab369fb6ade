package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onFourthViewClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumFourthClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumFourthClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onFourthViewClick(activity, view);
    }
}
