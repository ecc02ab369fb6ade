/*
 * Shows a dialog without a title where the user enters a host URL and a carrier ID, both prefilled
 * from the app's shared preferences. A click on the login button goes through LoginButtonListener
 * to submitLogin. submitLogin replaces blank fields with defaults, reports both values to the
 * hosting context through LoginConfirmationInterface and closes the dialog. The listener is taken
 * from the context on attach and cleared on detach, so submitting needs a host that implements the
 * interface.
 */
package com.valtavel.freefiresvpn.dialog;

import listeners.LoginButtonListener;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtavel.freefiresvpn.MainApp;
import com.valtavel.freefiresvpn.R;
import com.valtavel.freefiresvpn.utils.AdsUtility;

public class LoginDialog extends DialogFragment {
    public EditText carrierIdField;
    public EditText hostUrlField;
    public LoginConfirmationInterface listener;
    public TextView loginButton;
    public View v;

    /**
     * Implemented by the hosting context; each submit calls onLoginConfirmed with the values and
     * then onLoginDone.
     */
    public interface LoginConfirmationInterface {
        void onLoginConfirmed(String hostUrl, String carrierId);
        void onLoginDone();
    }
    
    public static void onLoginButtonClicked(LoginDialog loginDialog, View view) {
        loginDialog.handleLoginClick(view);
    }

    public static LoginDialog newInstance() {
        LoginDialog loginDialog = new LoginDialog();
        loginDialog.setArguments(new Bundle());
        return loginDialog;
    }

    public final void handleLoginClick(View view) {
        submitLogin();
    }

    public void submitLogin() {
        String hostUrl = this.hostUrlField.getText().toString();
        String defaultHost = "https://vpn-host.example";
        // A blank field falls back to the same default host that onViewCreated shows when nothing
        // is stored, so an empty entry sends that default URL.
        if (hostUrl.equals("")) {
            hostUrl = defaultHost;
        }
        String carrierId = carrierIdField.getText().toString();
        // A blank carrier ID falls back to AdsUtility.carrierId, the same value used when
        // prefilling.
        if (carrierId.equals("")) {
            carrierId = AdsUtility.carrierId;
        }
        // The host gets the values first, then the done signal, and only then is the dialog
        // dismissed.
        this.listener.onLoginConfirmed(hostUrl, carrierId);
        this.listener.onLoginDone();
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a context that implements the interface becomes the listener; any other context
        // leaves listener null.
        if (context instanceof LoginConfirmationInterface) {
            this.listener = (LoginConfirmationInterface) context;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Window features must be requested before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The fields are captured here, so they exist before onViewCreated fills them.
        this.v = layoutInflater.inflate(R.layout.dialog_login, viewGroup);
        this.hostUrlField = this.v.findViewById(R.id.host_url_ed);
        this.carrierIdField = this.v.findViewById(R.id.carrier_id_ed);
        this.loginButton = this.v.findViewById(R.id.login_btn);
        this.loginButton.setOnClickListener(new LoginButtonListener(this));
        return this.v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Assumes the activity's Application is MainApp. The stored host and carrier ID are read
        // with the same defaults that submitLogin uses for blank fields.
        SharedPreferences prefs = ((MainApp) getActivity().getApplication()).getPrefs();
        this.hostUrlField.setText(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY",
                "https://vpn-host.example"));
        this.carrierIdField.setText(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", AdsUtility.carrierId));
        this.hostUrlField.requestFocus();
        // The keyboard opens for the focused host field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
