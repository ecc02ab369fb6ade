/*
 * fetchPremiumProducts passes this listener to queryProductDetailsAsync when it asks for all three
 * plans as the screen opens. handlePriceDetails then writes an error into the subtitle, or queues
 * one price update for each product returned.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

/**
 * Billing callback that hands the product details query result, with its BillingResult, to
 * GetPremiumActivity.handlePriceDetails, which shows the plans' prices.
 */
public final class PremiumPriceDetailsListener implements ProductDetailsResponseListener {
    public final GetPremiumActivity activity;

    public PremiumPriceDetailsListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        GetPremiumActivity.handlePriceDetails(activity, billingResult, queryResult);
    }
}
