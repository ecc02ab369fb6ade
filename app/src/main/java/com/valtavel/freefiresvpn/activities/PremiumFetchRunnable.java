/*
 * Adapts a GetPremiumActivity to Runnable: running it passes the stored activity to the static
 * GetPremiumActivity.fetchPremiumProducts.
 */
package com.valtavel.freefiresvpn.activities;

public final class PremiumFetchRunnable implements Runnable {
    public final GetPremiumActivity activity;

    public PremiumFetchRunnable(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GetPremiumActivity.fetchPremiumProducts(activity);
    }
}
