/*
 * Adapts a GetPremiumActivity to Runnable: running it hands the stored activity to the static
 * GetPremiumActivity.refreshPremiumState.
 */
package com.valtavel.freefiresvpn.activities;

public final class PremiumRefreshRunnable implements Runnable {
    public final GetPremiumActivity activity;

    public PremiumRefreshRunnable(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GetPremiumActivity.refreshPremiumState(activity);
    }
}
