/*
 * Bridges an Android click to the login dialog. It keeps the dialog it was built with and passes
 * both that dialog and the clicked view to a static handler.
 */
package listeners;

import android.view.View;

import com.valtavel.freefiresvpn.dialog.LoginDialog;

/**
 * Click on the login dialog's button; the view goes to LoginDialog.onLoginButtonClicked.
 */
public final class LoginButtonListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public LoginButtonListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LoginDialog.onLoginButtonClicked(dialog, view);
    }
}
