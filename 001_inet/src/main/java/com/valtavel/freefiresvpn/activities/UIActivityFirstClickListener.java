package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to UIActivity.premiumClickHandler, passing the owning activity and the clicked
 * view.
 */
public final class UIActivityFirstClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public UIActivityFirstClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UIActivity.premiumClickHandler(activity, view);
    }
}
