/*
 * Holds the activity from construction and, for each click, calls the static
 * UIActivity.disconnectClickHandler with that activity and the clicked view, doing nothing else.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to UIActivity.disconnectClickHandler, passing the owning activity and the
 * clicked view.
 */
public final class UIActivityDisconnectClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public UIActivityDisconnectClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UIActivity.disconnectClickHandler(activity, view);
    }
}
