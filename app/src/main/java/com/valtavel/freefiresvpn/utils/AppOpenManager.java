/*
 * Keeps one app-open ad for the process and shows it each time the app comes to the foreground.
 * The constructor registers for activity callbacks, which track the current activity, and for
 * process lifecycle events, whose ON_START calls showAdIfAvailable. A loaded ad stays usable for
 * four hours. Showing it or failing to show it discards it and starts the next load, and any case
 * where no ad can be shown also starts a load. isShowingAd is static, so every instance shares it.
 */
package com.valtavel.freefiresvpn.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valtavel.freefiresvpn.MainApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppOpenManager";
    /**
     * Set true by the SDK callback once the ad is on screen and false on dismissal or failure;
     * while true, no second show starts.
     */
    public static boolean isShowingAd;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MainApp mainApp;
    /**
     * Epoch milliseconds of the last successful load; 0 means none yet.
     */
    public long loadTime = 0;

    public AppOpenManager(MainApp mainApp) {
        this.mainApp = mainApp;
        mainApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isLoadTimeWithin(long hours) {
        // Compares the ad's age in milliseconds: with hours 4 the limit is 4 * 3600000 = 14400000
        // ms, so an ad loaded 14400001 ms ago counts as expired.
        return (new Date().getTime()) - loadTime < hours * 3600000L;
    }

    // Public method to load the App Open ad
    public void loadAd() {
        // A fresh ad is already cached, so no new request is made.
        if (isAdAvailable()) {
            return;
        }

        // Check if the ad unit ID is properly set
        if (AdsUtility.appOpenAdId == null || AdsUtility.appOpenAdId.isEmpty()) {
            Log.e(TAG, "App Open Ad ID is not set");
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Fills the cache and stamps the load time that isAdAvailable measures against.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                Log.d(TAG, "App open ad loaded successfully");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, "App open ad failed to load: " + loadAdError.getMessage());
                // Set appOpenAd to null so we won't show
                appOpenAd = null;
            }
        };

        AdRequest request = createAdRequest();
        AppOpenAd.load(
                mainApp, AdsUtility.appOpenAdId, request, loadCallback);
    }

    // Public method to check if ad is available
    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    // Public method to show the ad
    public void showAdIfAvailable() {
        // Either an ad is already on screen or no fresh one exists; both cases ask for a load,
        // which returns at once if a fresh ad is cached.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(TAG, "Can not show ad.");
            loadAd();  // Try to load the ad again
            return;
        }

        Log.d(TAG, "Will show ad.");

        // Make sure we have an activity before showing ad
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            Log.d(TAG, "Activity not available, cannot show ad");
            isShowingAd = false;
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        isShowingAd = false;
                        // Preload the next ad
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "App open ad failed to show: " + adError.getMessage());
                        appOpenAd = null;
                        isShowingAd = false;
                        // Try to load a new ad
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };

        // The callback is attached before show so that dismissal and failure events reach it.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(TAG, "onStart");
    }

    // Activity lifecycle callbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
