/*
 * handlePriceDetails queues one of these with runOnUiThread for each product the store returns, so
 * the cost labels are only changed on the UI thread.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.ProductDetails;

/**
 * Captures the activity and one ProductDetails so that showPlanPrice can be run later as a
 * Runnable.
 */
public final class PremiumPlanPriceRunnable implements Runnable {
    public final GetPremiumActivity activity;
    public final ProductDetails productDetails;

    public PremiumPlanPriceRunnable(GetPremiumActivity activity, ProductDetails productDetails) {
        this.activity = activity;
        this.productDetails = productDetails;
    }

    @Override
    public final void run() {
        GetPremiumActivity.showPlanPrice(activity, productDetails);
    }
}
