/*
 * Click listener that forwards each click, with the clicked View and the stored activity, to the
 * static ServerActivity.onServerClick.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

public final class ServerClickListener implements View.OnClickListener {
    public final ServerActivity activity;

    public ServerClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ServerActivity.onServerClick(activity, view);
    }
}
