/*
 * Wires the premium screen's views to static handlers through small listener and Runnable classes,
 * and sends every billing call through connect so it runs on a ready BillingClient. Opening the
 * screen fetches all three prices, Subscribe queries the selected product and launches its first
 * offer, and both Restore and a finished purchase end in onPurchasesUpdated. One plan number, 0 to
 * 2, indexes PRODUCT_IDS, planViews and costViews alike. Billing answers arrive in callbacks and
 * are moved with runOnUiThread before any view is touched.
 */
package com.valtavel.freefiresvpn.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.valtavel.freefiresvpn.Preference;
import com.valtavel.freefiresvpn.R;
import com.valtavel.freefiresvpn.databinding.ActivityGetPremiumBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The premium screen: shows the three subscription plans with their store prices and buys the chosen
 * one through Play Billing. The premium flag is set only from a purchased, acknowledged subscription.
 */
public class GetPremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Key of the premium flag in Preference; SplashActivity writes the same key through this
     * constant.
     */
    static final String PREMIUM_KEY = "primium_state";
    /**
     * Store product ids in plan order: index 0 is one month, 1 is six months and 2 is twelve
     * months, the same order as planViews and costViews.
     */
    static final String[] PRODUCT_IDS = {"one_month", "six_months", "twelve_months"};

    ActivityGetPremiumBinding binding;
    BillingClient billingClient;
    Preference preference;
    View[] planViews;
    TextView[] costViews;
    /**
     * Index into PRODUCT_IDS of the highlighted plan; only selectPlan sets it, and
     * startPremiumFlow reads it when Subscribe builds its query.
     */
    int selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new Preference(this);
        // planViews must be filled before selectPlan(0) runs below, because selectPlan loops over
        // them.
        planViews = new View[]{binding.oneMonthLayout, binding.sixMonthsLayout, binding.twelveMonthsLayout};
        // Cost labels in the same plan order, so oneYearSubCost receives the twelve_months price.
        costViews = new TextView[]{binding.oneMonthSubCost, binding.sixMonthsSubCost, binding.oneYearSubCost};
        binding.closeBtn.setOnClickListener(new PremiumCloseClickListener(this));
        binding.oneMonthLayout.setOnClickListener(new PremiumMonthlyClickListener(this));
        binding.sixMonthsLayout.setOnClickListener(new PremiumHalfYearlyClickListener(this));
        binding.twelveMonthsLayout.setOnClickListener(new PremiumYearlyClickListener(this));
        binding.subscribeNowBtn.setOnClickListener(new PremiumSubscribeClickListener(this));
        binding.privacyPolicyBtn.setOnClickListener(new PremiumPrivacyClickListener(this));
        binding.termsBtn.setOnClickListener(new PremiumTermsClickListener(this));
        // Restore reruns the purchases query; if the connection fails here, the error shows as a
        // toast and not in the subtitle.
        binding.restoreBtn.setOnClickListener(view -> connect(new PremiumRefreshRunnable(this), false));
        // Plan 0, one month, is highlighted until the user picks another row.
        selectPlan(0);
        // The activity itself is the purchases listener, so the outcome of a launched billing flow
        // arrives in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // Prices are fetched as soon as the screen opens; if the connection fails, the error is
        // written into the subtitle.
        connect(new PremiumFetchRunnable(this), true);
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection that connect opened.
        billingClient.endConnection();
        super.onDestroy();
    }

    /** Runs the billing job when connected, else after connecting; a failed connection is shown on the screen or as a toast. */
    void connect(Runnable job, boolean onScreen) {
        // A ready client runs the job at once, on the calling thread, with no new connection.
        if (billingClient.isReady()) {
            job.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Only a successful setup runs the job; on failure the job is dropped and the user
                // retries by tapping again, which calls connect afresh.
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    job.run();
                } else {
                    runOnUiThread(onScreen ? new PurchaseResultSubtitleRunnable(GetPremiumActivity.this, billingResult)
                            : new PurchaseResultRunnable(GetPremiumActivity.this, billingResult));
                }
            }

            // Nothing happens on disconnect; the next connect call finds the client not ready and
            // starts a new connection.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    void selectPlan(int plan) {
        selectedPlan = plan;
        // Exactly one row ends up selected: for plan 2, rows 0 and 1 are cleared and row 2 is set.
        for (int i = 0; i < planViews.length; i++) {
            planViews[i].setSelected(i == plan);
        }
    }

    /**
     * Builds one subscription-type entry per id; fetchPremiumProducts passes all three ids and
     * startPremiumFlow only the selected one.
     */
    static QueryProductDetailsParams productParams(List<String> productIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    static void onCloseClick(GetPremiumActivity activity, View view) {
        activity.finish();
    }

    static void onMonthlyClick(GetPremiumActivity activity, View view) {
        activity.selectPlan(0);
    }

    static void onHalfYearlyClick(GetPremiumActivity activity, View view) {
        activity.selectPlan(1);
    }

    static void onYearlyClick(GetPremiumActivity activity, View view) {
        activity.selectPlan(2);
    }

    /**
     * Subscribe goes through connect with onScreen false, so a failed connection shows as a toast.
     */
    static void onSubscribeClick(GetPremiumActivity activity, View view) {
        activity.connect(new PremiumStartRunnable(activity), false);
    }

    static void onPrivacyClick(GetPremiumActivity activity, View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_link))));
    }

    static void onTermsClick(GetPremiumActivity activity, View view) {
        new AlertDialog.Builder(activity).setTitle(R.string.terms_of_service).setMessage(R.string.terms_to_use)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    static void fetchPremiumProducts(GetPremiumActivity activity) {
        activity.billingClient.queryProductDetailsAsync(productParams(Arrays.asList(PRODUCT_IDS)),
                new PremiumPriceDetailsListener(activity));
    }

    /**
     * Sends the current subscriptions to onPurchasesUpdated, the same path a finished purchase
     * takes, so Restore can set the flag or acknowledge an older purchase.
     */
    static void refreshPremiumState(GetPremiumActivity activity) {
        activity.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), activity::onPurchasesUpdated);
    }

    static void startPremiumFlow(GetPremiumActivity activity) {
        // Asks only for the selected product: with selectedPlan 1 the query names six_months, and
        // handlePurchaseDetails then launches its purchase.
        activity.billingClient.queryProductDetailsAsync(
                productParams(Collections.singletonList(PRODUCT_IDS[activity.selectedPlan])),
                new PremiumPurchaseDetailsListener(activity));
    }

    static void handlePriceDetails(GetPremiumActivity activity, BillingResult billingResult, QueryProductDetailsResult queryResult) {
        // On a failed query no price changes and the error goes into the subtitle.
        if (billingResult.getResponseCode() != BillingResponseCode.OK) {
            activity.runOnUiThread(new PurchaseResultSubtitleRunnable(activity, billingResult));
            return;
        }
        // Queues one UI-thread update per product returned; a product the store leaves out keeps
        // the cost text from the layout.
        for (ProductDetails productDetails : queryResult.getProductDetailsList()) {
            activity.runOnUiThread(new PremiumPlanPriceRunnable(activity, productDetails));
        }
    }

    /** Launches the purchase of the selected plan's first offer; a failure to do so is shown. */
    static void handlePurchaseDetails(GetPremiumActivity activity, BillingResult billingResult, QueryProductDetailsResult queryResult) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            List<ProductDetails> details = queryResult.getProductDetailsList();
            // The query names a single product, so only the first entry counts; an empty list is
            // treated like a product with no offers.
            List<ProductDetails.SubscriptionOfferDetails> offers = details.isEmpty() ? null : details.get(0).getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                // Having no offer to buy is reported as ITEM_UNAVAILABLE and falls through to the
                // toast, whose text comes from the default branch of resultText.
                billingResult = BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE).build();
            } else {
                // The first offer's token selects which offer the billing flow sells.
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details.get(0)).setOfferToken(offers.get(0).getOfferToken()).build();
                billingResult = activity.billingClient.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
                // A flow that launched reports back later through onPurchasesUpdated, so no toast
                // is shown here.
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    return;
                }
            }
        }
        activity.runOnUiThread(new PurchaseResultRunnable(activity, billingResult));
    }

    /** Shows the plan's price: the last pricing phase of its first offer (a first phase may be a trial). */
    static void showPlanPrice(GetPremiumActivity activity, ProductDetails productDetails) {
        // Maps the product back to its plan index; an id missing from PRODUCT_IDS gives -1 and the
        // product is skipped.
        int plan = Arrays.asList(PRODUCT_IDS).indexOf(productDetails.getProductId());
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (plan < 0 || offers == null || offers.isEmpty()) {
            return;
        }
        // For example, an offer with phases [trial, monthly price] has size 2, so index 1, the
        // monthly price, is shown; an offer with one phase shows that phase.
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        if (!phases.isEmpty()) {
            activity.costViews[plan].setText(phases.get(phases.size() - 1).getFormattedPrice());
        }
    }

    /** Purchased subscriptions set the premium flag once acknowledged; unacknowledged ones are acknowledged first. */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // Becomes true once any acknowledgement starts, and the toast is then left to
        // handleAcknowledgeResult.
        boolean acknowledging = false;
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases and purchases in any other non-purchased state are skipped and
                // never touch the flag.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // An already acknowledged subscription grants premium at once; nothing in this
                // method ever sets the flag to false.
                if (purchase.isAcknowledged()) {
                    preference.setBoolean(PREMIUM_KEY, true);
                } else {
                    acknowledging = true;
                    // Each unacknowledged purchase is acknowledged on its own, and each answer
                    // brings its own toast.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseAcknowledgeListener(this));
                }
            }
        }
        // When no acknowledgement is in flight the outcome shows now, for example a cancel, an
        // error, or a restore that returned OK.
        if (!acknowledging) {
            runOnUiThread(new PurchaseResultRunnable(this, billingResult));
        }
    }

    static void handleAcknowledgeResult(GetPremiumActivity activity, BillingResult billingResult) {
        // Premium is granted only after the store confirms the acknowledgement; on failure the
        // toast shows the error instead.
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            activity.preference.setBoolean(PREMIUM_KEY, true);
        }
        activity.runOnUiThread(new PurchaseResultRunnable(activity, billingResult));
    }

    static String resultText(GetPremiumActivity activity, BillingResult billingResult) {
        switch (billingResult.getResponseCode()) {
            case BillingResponseCode.OK:
                // An OK result takes its text from the stored flag; for example, a restore that
                // finds no subscription while the flag is false shows
                // subscription_resignup_prompt.
                return activity.getString(activity.preference.getBoolean(PREMIUM_KEY)
                        ? R.string.subscription_update_prompt : R.string.subscription_resignup_prompt);
            case BillingResponseCode.USER_CANCELED:
                return activity.getString(R.string.subscription_prompt_cancel);
            default:
                // Every other code shows its number and debug message through
                // network_error_message.
                return activity.getString(R.string.network_error_message, billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }

    /** A purchase's outcome, as a toast. */
    static void showPurchaseResult(GetPremiumActivity activity, BillingResult billingResult) {
        Toast.makeText(activity, resultText(activity, billingResult), Toast.LENGTH_LONG).show();
    }

    /** The store's state, on the screen under the title. */
    static void showResultInSubtitle(GetPremiumActivity activity, BillingResult billingResult) {
        activity.binding.subtitle.setText(resultText(activity, billingResult));
    }
}
