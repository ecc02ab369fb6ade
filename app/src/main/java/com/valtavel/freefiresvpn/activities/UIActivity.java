/*
 * Joins the login dialog, the SDK and the screen: the stored host and carrier select the SDK
 * instance that logs in, connects and disconnects, and the server list returns a location through
 * onActivityResult. VPN state arrives through listeners registered between onStart and onStop, and
 * showState both redraws the labels and swaps the click handler of the connect control.
 * selectedLocation stays the SDK's optimal country until a server is chosen.
 */
package com.valtavel.freefiresvpn.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.freefiresvpn.MainApp;
import com.valtavel.freefiresvpn.R;
import com.valtavel.freefiresvpn.databinding.ActivityNewUiBinding;
import com.valtavel.freefiresvpn.dialog.LoginDialog;
import com.valtavel.freefiresvpn.utils.AdMod;
import com.valtavel.freefiresvpn.utils.Converter;

import unified.vpn.sdk.AuthMethod;
import unified.vpn.sdk.Callback;
import unified.vpn.sdk.ClientInfo;
import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.TrafficListener;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.UnifiedSdkConfig;
import unified.vpn.sdk.User;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnState;
import unified.vpn.sdk.VpnStateListener;

/**
 * The main screen: signs in to the backend set in the login dialog, connects to the chosen location
 * (optimal when none), shows the VPN state and traffic, and opens the server list and premium screens.
 */
public class UIActivity extends AppCompatActivity implements LoginDialog.LoginConfirmationInterface,
        VpnStateListener, TrafficListener {
    /**
     * Keys in MainApp.getPrefs; onCreate checks for a stored host to decide whether to skip the
     * login dialog.
     */
    static final String STORED_HOST_KEY = "com.northghost.afvclient.STORED_HOST_KEY";
    static final String CARRIER_ID_KEY = "com.northghost.afvclient.CARRIER_ID_KEY";
    static final String EXTRA_LOCATION = "location";
    /**
     * Request code used to open ServerActivity and matched again in onActivityResult.
     */
    static final int SERVER_REQUEST = 1;

    public ActivityNewUiBinding binding;
    public String selectedLocation = UnifiedSdk.COUNTRY_OPTIMAL;
    /**
     * The last state passed to showState, whether it came from a click or from the SDK.
     */
    public VpnState state = VpnState.IDLE;
    /**
     * The status text the layout starts with, shown again whenever the state counts as idle.
     */
    public CharSequence idleStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewUiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be read before showState below replaces the status text.
        idleStatus = binding.status.getText();
        binding.premium.setOnClickListener(new UIActivityPremiumClickListener(this));
        binding.optimalServerBtn.setOnClickListener(view ->
                startActivityForResult(new Intent(this, ServerActivity.class), SERVER_REQUEST));
        showState(VpnState.IDLE);
        AdMod.loadBanner(this, binding.nativeadView, 0, new AdMod.MyAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        // With a host already stored, sign-in starts at once; otherwise the dialog collects the
        // settings first.
        if (((MainApp) getApplication()).getPrefs().contains(STORED_HOST_KEY)) {
            onLoginDone();
        } else {
            LoginDialog.newInstance().show(getSupportFragmentManager(), "login");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are registered only while the screen is visible, and onStop removes the same
        // pair.
        UnifiedSdk.addVpnStateListener(this);
        UnifiedSdk.addTrafficListener(this);
    }

    @Override
    protected void onStop() {
        UnifiedSdk.removeVpnStateListener(this);
        UnifiedSdk.removeTrafficListener(this);
        super.onStop();
    }

    /** The SDK instance of the stored carrier and host; one instance per pair, so a changed setting gets its own. */
    static UnifiedSdk sdk(Context context) {
        SharedPreferences prefs = ((MainApp) context.getApplicationContext()).getPrefs();
        String hostUrl = prefs.getString(STORED_HOST_KEY, "");
        String carrierId = prefs.getString(CARRIER_ID_KEY, "");
        try {
            // The instance name joins carrier and host, so carrier c1 with host h1 gives c1@h1.
            return UnifiedSdk.getInstance(carrierId + "@" + hostUrl, new ClientInfo(carrierId, hostUrl),
                    UnifiedSdkConfig.newBuilder().build());
        } catch (InterruptedException e) {
            // Restores the interrupt flag before failing, because the SDK lookup was interrupted.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * apply updates the in-memory prefs at once, so a sdk call made right after sees the new host
     * and carrier.
     */
    @Override
    public void onLoginConfirmed(String hostUrl, String carrierId) {
        ((MainApp) getApplication()).getPrefs().edit()
                .putString(STORED_HOST_KEY, hostUrl).putString(CARRIER_ID_KEY, carrierId).apply();
    }

    /** Signs in anonymously with the stored settings, on every start, so a token the backend no longer knows is replaced. */
    @Override
    public void onLoginDone() {
        sdk(this).getBackend().login(AuthMethod.anonymous(), new Callback<User>() {
            @Override
            public void success(User user) {
            }

            @Override
            public void failure(VpnException e) {
                showError();
            }
        });
    }

    static void premiumClickHandler(UIActivity activity, View view) {
        activity.startActivity(new Intent(activity, GetPremiumActivity.class));
    }

    static void connectClickHandler(UIActivity activity, View view) {
        // The state is shown as connecting before the call, so a second tap on the control already
        // goes to disconnect.
        activity.showState(VpnState.CONNECTING_CREDENTIALS);
        // Starts a session to selectedLocation, which is the optimal country unless a server was
        // picked.
        sdk(activity).getVpn().start(new SessionConfig(activity.selectedLocation), activity.resultCallback());
    }

    static void disconnectClickHandler(UIActivity activity, View view) {
        activity.showState(VpnState.DISCONNECTING);
        // DISCONNECTING is shown first; if the stop fails, resultCallback redraws the real state.
        sdk(activity).getVpn().stop("", activity.resultCallback());
    }

    /** A refused or failed call shows the error and the state the VPN is really in. */
    CompletableCallback resultCallback() {
        return new CompletableCallback() {
            @Override
            public void complete() {
            }

            @Override
            public void error(VpnException e) {
                showError();
                // The real state is fetched instead of assumed, because the state shown at the
                // click may no longer hold; if even that query fails, idle is shown.
                UnifiedSdk.getVpnState(new Callback<VpnState>() {
                    @Override
                    public void success(VpnState vpnState) {
                        showState(vpnState);
                    }

                    @Override
                    public void failure(VpnException e) {
                        showState(VpnState.IDLE);
                    }
                });
            }
        };
    }

    void showError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
    }

    /** The connect control hands its click to connect while idle or failed, else to disconnect. */
    void showState(VpnState vpnState) {
        state = vpnState;
        // ERROR counts as idle, so after a failure the control connects again.
        boolean idle = vpnState == VpnState.IDLE || vpnState == VpnState.ERROR;
        // For example, CONNECTED shows connected, while CONNECTING_CREDENTIALS or DISCONNECTING
        // show connecting.
        binding.connectionState.setText(idle ? R.string.disconnected
                : vpnState == VpnState.CONNECTED ? R.string.connected : R.string.connecting);
        // While not idle, the status repeats the label of the selected server.
        binding.status.setText(idle ? idleStatus : binding.selectedServer.getText());
        // A new listener is set on every state change, so a tap always matches the state just
        // shown.
        binding.imgConnect.setOnClickListener(idle ? new UIActivityConnectClickListener(this)
                : new UIActivityDisconnectClickListener(this));
    }

    @Override
    public void vpnStateChanged(VpnState vpnState) {
        showState(vpnState);
    }

    @Override
    public void vpnError(VpnException e) {
        showError();
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // Received bytes go to the download label and sent bytes to the upload label.
        binding.downloadingSpeed.setText(Converter.formatBytes(bytesRx, false));
        binding.uploadingSpeed.setText(Converter.formatBytes(bytesTx, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled list or missing data leaves the location unchanged.
        if (requestCode == SERVER_REQUEST && resultCode == RESULT_OK && data != null) {
            // The extra holds the region name that ServerActivity.handleRegionSelected put there.
            selectedLocation = data.getStringExtra(EXTRA_LOCATION);
            binding.selectedServer.setText(selectedLocation);
        }
    }
}
