/*
 * Tests the main VPN screen against a PartnerBackendStandIn server on a local port: the
 * first-start login dialog, connecting and disconnecting through the SDK, the traffic display and
 * the banner that depends on premium. Its static helpers are shared with ServerActivityTest.
 * bindVpn sets up the SDK and its callback mode, prefs reaches the application's
 * SharedPreferences, and signIn writes the host and carrier keys, builds a UIActivity and waits
 * until the SDK backend reports a login. A UIActivity that finds both keys stored shows no login
 * dialog, which is why tests that need a signed-in screen call signIn before building their own
 * activity.
 */
package com.valtavel.freefiresvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unified.vpn.sdk.VpnTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.valtavel.freefiresvpn.MainApp;
import com.valtavel.freefiresvpn.Preference;
import com.valtavel.freefiresvpn.R;
import com.valtavel.freefiresvpn.dialog.LoginDialog;
import com.valtavel.freefiresvpn.utils.AdsUtility;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unified.vpn.sdk.SessionInfo;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.UnifiedSdkConfig;
import unified.vpn.sdk.VpnState;
import unified.vpn.sdk.VpnTestSupport;
import unified.vpn.sdk.standin.PartnerBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UIActivityTest {
    PartnerBackendStandIn backend = new PartnerBackendStandIn();
    /**
     * Set in startBackend from the port that start returns; tests type it into the dialog or pass
     * it to signIn.
     */
    String baseUrl;

    @Before
    public void startBackend() throws Exception {
        bindVpn();
        baseUrl = "http://127.0.0.1:" + backend.start(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The host's part: the VPN stand-in's binder handed to the SDK's bind call. */
    static void bindVpn() {
        VpnTestSupport.initSdk();
        // The app's callback mode (the default); the SDK's callback executor is static and other tests change it.
        UnifiedSdk.update(UnifiedSdkConfig.CallbackMode.UI);
    }

    static SharedPreferences prefs() {
        // The cast holds because Robolectric creates the manifest's application class, so these
        // are the same preferences that UIActivity reads.
        return ((MainApp) RuntimeEnvironment.getApplication()).getPrefs();
    }

    /** Stores the stand-in's settings and signs in, as a finished first start leaves them. */
    static void signIn(String baseUrl) {
        // apply updates the in-memory preferences at once, so the UIActivity built on the next
        // line already sees both keys and skips the login dialog.
        prefs().edit().putString(UIActivity.STORED_HOST_KEY, baseUrl).putString(UIActivity.CARRIER_ID_KEY, "carrier-ui").apply();
        Robolectric.buildActivity(UIActivity.class).setup();
        // Login runs asynchronously in the SDK, so the helper polls until the backend reports it;
        // returning earlier would let a test act before a token exists.
        waitUntil(() -> UIActivity.sdk(RuntimeEnvironment.getApplication()).getBackend().isLoggedIn());
    }

    static LoginDialog loginDialog(UIActivity activity) {
        // The dialog is shown through a fragment transaction, and idling the main looper commits
        // it; without that, findFragmentByTag would not find it yet.
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginDialog) activity.getSupportFragmentManager().findFragmentByTag("login");
    }

    @Test
    public void firstStartAsksForHostAndCarrierStoresThemAndSignsInLaterStartsDoNotAsk() {
        UIActivity activity = Robolectric.buildActivity(UIActivity.class).setup().get();
        LoginDialog dialog = loginDialog(activity);
        // On a fresh install the fields are filled in with the default host and
        // AdsUtility.carrierId.
        assertEquals("https://vpn-host.example", dialog.hostUrlField.getText().toString());
        assertEquals(AdsUtility.carrierId, dialog.carrierIdField.getText().toString());
        dialog.hostUrlField.setText(baseUrl);
        dialog.carrierIdField.setText("carrier-ui");
        dialog.loginButton.performClick();

        assertEquals(baseUrl, prefs().getString(UIActivity.STORED_HOST_KEY, null));
        assertEquals("carrier-ui", prefs().getString(UIActivity.CARRIER_ID_KEY, null));
        waitUntil(() -> UIActivity.sdk(activity).getBackend().isLoggedIn());
        // A second start finds both keys stored and shows no dialog.
        assertNull(loginDialog(Robolectric.buildActivity(UIActivity.class).setup().get()));
    }

    @Test
    public void emptyLoginFieldsStoreTheDefaults() {
        LoginDialog dialog = loginDialog(Robolectric.buildActivity(UIActivity.class).setup().get());
        dialog.hostUrlField.setText("");
        dialog.carrierIdField.setText("");
        dialog.loginButton.performClick();
        // Blank fields fall back to the same defaults the dialog fills in, so the preferences
        // never hold blank values.
        assertEquals("https://vpn-host.example", prefs().getString(UIActivity.STORED_HOST_KEY, null));
        assertEquals(AdsUtility.carrierId, prefs().getString(UIActivity.CARRIER_ID_KEY, null));
    }

    @Test
    public void connectStartsTheVpnAtTheChosenLocationShowsStateAndTrafficAndDisconnectStopsIt() {
        signIn(baseUrl);
        UIActivity activity = Robolectric.buildActivity(UIActivity.class).setup().get();
        activity.binding.optimalServerBtn.performClick();
        // The location comes back as if it had been picked in ServerActivity; only the
        // EXTRA_LOCATION extra is needed.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(UIActivity.EXTRA_LOCATION, "Japan-Tokyo"));

        activity.binding.imgConnect.performClick();
        // The state text changes to connecting as soon as the control is clicked, before the SDK
        // reports any state.
        assertEquals(activity.getString(R.string.connecting), activity.binding.connectionState.getText().toString());
        waitUntil(() -> activity.state == VpnState.CONNECTED);
        assertEquals(activity.getString(R.string.connected), activity.binding.connectionState.getText().toString());
        assertEquals("Japan-Tokyo", activity.binding.status.getText().toString());
        // The SDK's own session status shows that the location was passed into the session config,
        // not only shown on screen.
        SessionInfo info = VpnTestSupport.result(callback -> {
            UnifiedSdk.getStatus(callback);
            return Unit.INSTANCE;
        });
        assertEquals("Japan-Tokyo", info.getSessionConfig().getLocation());
        // Example: the first argument, 1536 bytes, fills the upload field as 1.5 KiB (1536 /
        // 1024), and the second, 3145728 bytes, fills the download field as 3.0 MiB (3 × 1024 ×
        // 1024).
        activity.onTrafficUpdate(1536, 3145728);
        assertEquals("3.0 MiB", activity.binding.downloadingSpeed.getText().toString());
        assertEquals("1.5 KiB", activity.binding.uploadingSpeed.getText().toString());

        // A second click on the same control disconnects while the VPN is connected.
        activity.binding.imgConnect.performClick();
        waitUntil(() -> activity.state == VpnState.IDLE);
        assertEquals(activity.getString(R.string.disconnected), activity.binding.connectionState.getText().toString());
    }

    @Test
    public void premiumOpensThePremiumScreenAndTheBannerShowsOnlyWithoutPremium() {
        signIn(baseUrl);
        UIActivity activity = Robolectric.buildActivity(UIActivity.class).setup().get();
        // Without premium, the banner container holds exactly one child.
        assertEquals(1, activity.binding.nativeadView.getChildCount());
        activity.binding.premium.performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        new Preference(activity).setBoolean("primium_state", true);
        // With the flag set, a newly built activity adds nothing to the banner container.
        assertEquals(0, Robolectric.buildActivity(UIActivity.class).setup().get().binding.nativeadView.getChildCount());
    }
}
