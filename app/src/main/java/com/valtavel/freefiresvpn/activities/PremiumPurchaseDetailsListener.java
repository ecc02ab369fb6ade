/*
 * startPremiumFlow passes this listener to queryProductDetailsAsync, asking only for the plan
 * selected when Subscribe was tapped. A failed query, a missing offer or a failed launch each end
 * as a toast through PurchaseResultRunnable.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

/**
 * Routes product details to handlePurchaseDetails, which launches the purchase of the selected
 * plan.
 */
public final class PremiumPurchaseDetailsListener implements ProductDetailsResponseListener {
    public final GetPremiumActivity activity;

    public PremiumPurchaseDetailsListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        GetPremiumActivity.handlePurchaseDetails(activity, billingResult, queryResult);
    }
}
