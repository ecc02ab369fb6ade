/*
 * Drives the whole app in one JVM, building each screen from the intent that started it. The main
 * looper runs until that screen starts another activity or ten simulated seconds pass, and the
 * loop ends at the first screen that starts nothing. Output goes to standard out as one header per
 * screen followed by that screen's visible texts.
 */
package com.valtavel.freefiresvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.valtavel.freefiresvpn.activities.SplashActivity;
import com.valtavel.freefiresvpn.utils.AdsUtility;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unified.vpn.sdk.standin.PartnerBackendStandIn;
import unified.vpn.sdk.standin.VpnServiceStandIn;

/**
 * The app's start under Robolectric, its host (README: "Start the app"; not a test, surefire runs it only
 * when asked by name). Does the host's part and no more: starts the partner-backend stand-in and points
 * the app's host-URL setting at it, hands the VPN stand-in's binder to the SDK's bind call, launches
 * SplashActivity as the launcher would, then follows the app from screen to screen and prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        PartnerBackendStandIn backend = new PartnerBackendStandIn();
        String hostUrl = "http://127.0.0.1:" + backend.start(0);
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // Written before the startup provider runs, so any initializer that reads these
        // preferences sees the local host URL and carrier id.
        app.getPrefs().edit()
                .putString("com.northghost.afvclient.STORED_HOST_KEY", hostUrl)
                .putString("com.northghost.afvclient.CARRIER_ID_KEY", AdsUtility.carrierId)
                .apply();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        VpnServiceStandIn vpn = Robolectric.setupService(VpnServiceStandIn.class);
        // Keeps Robolectric from calling onServiceDisconnected when the app unbinds, so unbinding
        // alone doesn't look like a lost VPN service.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Every bindService call for this component receives the binder of the VpnServiceStandIn
        // instance created just above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnServiceStandIn.class), vpn.onBind(null));

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = null;
            for (int second = 0; second < 10 && intent == null; second++) {
                // Each round moves the clock one second to run delayed posts and sleeps 200 ms of
                // real time so background threads can post their results. It then runs whatever
                // they posted.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
        }
        backend.stop();
    }

    /**
     * Walks the views depth first. isShown is false when the view or any ancestor is hidden, so
     * whole hidden subtrees are skipped.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
