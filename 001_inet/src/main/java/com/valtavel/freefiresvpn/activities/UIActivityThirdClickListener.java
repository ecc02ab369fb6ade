package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards clicks to UIActivity.disconnectClickHandler, passing the owning activity and the
 * clicked view.
 */
public final class UIActivityThirdClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public UIActivityThirdClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UIActivity.disconnectClickHandler(activity, view);
    }
}
