/*
 * Keeps the activity given at construction and, on every click, passes it with the clicked view to
 * the static UIActivity.connectClickHandler, adding no logic of its own.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to UIActivity.connectClickHandler, passing the owning activity and the clicked
 * view.
 */
public final class UIActivityConnectClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public UIActivityConnectClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UIActivity.connectClickHandler(activity, view);
    }
}
