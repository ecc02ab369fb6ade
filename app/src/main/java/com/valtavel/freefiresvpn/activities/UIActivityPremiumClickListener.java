/*
 * Stores the activity passed in and, on each click, forwards it with the clicked view to the
 * static UIActivity.premiumClickHandler, with no logic of its own.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to UIActivity.premiumClickHandler, passing the owning activity and the clicked
 * view.
 */
public final class UIActivityPremiumClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public UIActivityPremiumClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UIActivity.premiumClickHandler(activity, view);
    }
}
