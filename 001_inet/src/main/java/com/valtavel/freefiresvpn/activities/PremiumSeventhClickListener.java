package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onSeventhViewClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumSeventhClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumSeventhClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onSeventhViewClick(activity, view);
    }
}
