/*
 * Shows an app-open ad on demand and reports through AdsUtility.AdFinished when there is nothing
 * to show, when the wait ends without an ad, or when the shown ad closes or fails. The ad, its
 * load time and the load callback are static, so all instances and calls share one cached ad.
 * showAppOpenAd returns early when the activity is gone, when primium_state is true or when no ad
 * unit ID is set. Otherwise it starts a load and checks the cache five seconds later. Instances
 * only record the current activity from lifecycle callbacks; showAppOpenAd takes its activity as
 * an argument.
 */
package com.valtavel.freefiresvpn.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;

import com.valtavel.freefiresvpn.Preference;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManagerTwo implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppOpenManager";
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load, shared by all callers and starting at 0.
     */
    public static long loadTime = 0;
    public static AppOpenAd appOpenAd = null;

    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;

    public final Application application;

    public AppOpenManagerTwo(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if the ad was loaded less than the given number of hours ago.
     */
    public static boolean isLoadTimeWithin(long numHours) {
        // For numHours 4 the window is 14400000 ms; with loadTime 0 the difference is the full
        // epoch time, far above that.
        return (new Date().getTime()) - loadTime < numHours * 3600000L;
    }

    public static boolean isAdAvailable() {
        // True only for a cached ad loaded less than four hours ago.
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    public static void showAppOpenAd(Activity activity, AdsUtility.AdFinished adFinished) {
        // Safety check for activity
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (adFinished != null)
                adFinished.onAdFinished();
            return;
        }

        Preference preference = new Preference(activity);
        // Premium state comes from the same primium_state preference that AdMod checks.
        if (preference.getBoolean("primium_state")) {
            if (adFinished != null)
                adFinished.onAdFinished();
            return;
        }

        // Check if ad unit ID is properly set
        if (AdsUtility.appOpenAdId == null || AdsUtility.appOpenAdId.isEmpty()) {
            Log.e(TAG, "App Open Ad ID is not set");
            if (adFinished != null)
                adFinished.onAdFinished();
            return;
        }

        // Load new ad
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.d(TAG, "App open ad loaded successfully");
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, "App open ad failed to load: " + loadAdError.getMessage());
                appOpenAd = null;
            }
        };

        AdRequest request = createAdRequest();
        AppOpenAd.load(
                activity, AdsUtility.appOpenAdId, request, loadCallback);

        // new Handler() uses the calling thread's looper, so this must run on a looper thread.
        // After 5000 ms it shows the cached ad if it was loaded under four hours ago; a load
        // finishing later leaves its ad in appOpenAd and the caller has already moved on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have closed during the wait; the caller is told to continue
                // instead of the ad being shown into it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    if (adFinished != null)
                        adFinished.onAdFinished();
                    return;
                }

                // This can show an ad left in the cache by an earlier call if the new load has not
                // finished yet.
                if (isAdAvailable()) {
                    appOpenAd.show(activity);
                    // Dismissal and a failed show both clear the cache and notify the caller, so
                    // the next call has to load a fresh ad.
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            appOpenAd = null;
                            if (adFinished != null)
                                adFinished.onAdFinished();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Log.e(TAG, "App open ad failed to show: " + adError.getMessage());
                            appOpenAd = null;
                            if (adFinished != null)
                                adFinished.onAdFinished();
                        }
                    });
                } else {
                    if (adFinished != null)
                        adFinished.onAdFinished();
                }
            }
        }, 5000);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one.
        currentActivity = null;
    }
}
