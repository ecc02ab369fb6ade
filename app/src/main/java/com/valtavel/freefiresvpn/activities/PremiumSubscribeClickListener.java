/*
 * Attached to the Subscribe button; onSubscribeClick runs startPremiumFlow through connect, so the
 * billing connection is opened first when needed.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to GetPremiumActivity.onSubscribeClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumSubscribeClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumSubscribeClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onSubscribeClick(activity, view);
    }
}
