/*
 * GetPremiumActivity.onCreate attaches this listener to the close button; the activity held in the
 * field lets the static onCloseClick finish that screen.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards each click to GetPremiumActivity.onCloseClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumCloseClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumCloseClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onCloseClick(activity, view);
    }
}
