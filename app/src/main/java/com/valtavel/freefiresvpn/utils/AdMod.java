/*
 * Adds a banner ad to a given RelativeLayout unless the stored primium_state preference is true,
 * with the ad size chosen from a numeric code. Ad events from the SDK are forwarded to the
 * caller's MyAdListener for the closed, loaded and opened cases.
 */
package com.valtavel.freefiresvpn.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavel.freefiresvpn.Preference;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMod {
    public static void loadBanner(Context context, RelativeLayout relativeLayout, int sizeCode, final MyAdListener myAdListener) {
        if (!new Preference(context).getBoolean("primium_state")) {
            AdView adView = new AdView(context);
            // Size codes: 0 gives a banner, 1 a medium rectangle and 2 a large banner; any other
            // value, such as 3 or -1, gives a smart banner.
            if (sizeCode == 0) {
                adView.setAdSize(AdSize.BANNER);
            } else if (sizeCode == 1) {
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            } else if (sizeCode != 2) {
                adView.setAdSize(AdSize.SMART_BANNER);
            } else {
                adView.setAdSize(AdSize.LARGE_BANNER);
            }
            adView.setAdUnitId(AdsUtility.bannerAdId);
            // The view is added before the checks below, so after an early return it stays in the
            // layout, only hidden.
            relativeLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // With a null size or a null unit ID, the view is set to GONE and no request is sent.
            if (adView.getAdSize() == null || adView.getAdUnitId() == null) {
                adView.setVisibility(View.GONE);
                return;
            }
            // Each override first calls the SDK's default and then the matching MyAdListener
            // method, so myAdListener must be non-null once an ad event fires.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    myAdListener.onAdClosed();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Here we are calling onAdLoaded() via MyAdListener
                    myAdListener.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    myAdListener.onAdOpened();
                }
            });
            adView.loadAd(adRequest);
        }
    }

    public interface MyAdListener {
        void onAdClicked();
        void onAdFailedToLoad(int errorCode);
        void onAdClosed();
        void onAdLoaded();
        void onAdOpened();
    }
}
