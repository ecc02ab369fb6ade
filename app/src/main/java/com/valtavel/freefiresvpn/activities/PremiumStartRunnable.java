/*
 * Adapts a GetPremiumActivity to Runnable: running it passes the stored activity to the static
 * GetPremiumActivity.startPremiumFlow.
 */
package com.valtavel.freefiresvpn.activities;

public final class PremiumStartRunnable implements Runnable {
    public final GetPremiumActivity activity;

    public PremiumStartRunnable(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GetPremiumActivity.startPremiumFlow(activity);
    }
}
