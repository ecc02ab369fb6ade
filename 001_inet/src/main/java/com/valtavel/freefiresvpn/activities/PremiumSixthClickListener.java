package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onSixthViewClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumSixthClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumSixthClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onSixthViewClick(activity, view);
    }
}
