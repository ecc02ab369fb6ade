package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

/**
 * Billing callback that hands the product details query result, with its BillingResult, to
 * GetPremiumActivity.handleFirstProductDetails for the held activity.
 */
public final class PremiumProductDetailsListener implements ProductDetailsResponseListener {
    public final GetPremiumActivity activity;

    public PremiumProductDetailsListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        GetPremiumActivity.handleFirstProductDetails(activity, billingResult, queryResult);
    }
}
