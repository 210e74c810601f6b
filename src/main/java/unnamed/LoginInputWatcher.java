/*
 * Re-checks the login form on every text change. It enables or disables the mobile-code and submit
 * buttons from the current values. When the trimmed username changes, it stores that username as
 * the login key and asks for its mobile number.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;

public class LoginInputWatcher implements TextWatcher {
    final LoginActivity activity;
    /**
     * Starts as "", so no lookup happens until the username is nonblank. Clearing a filled
     * username counts as a change.
     */
    private String lastUsername;

    public LoginInputWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
        this.lastUsername = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String username = activity.loginEtUsername.getText().toString().trim();
        String code = activity.loginEtMcode.getText().toString().trim();
        String password = activity.loginEtPassword.getText().toString().trim();

        // The code button is enabled only when a mobile number exists and its label still equals
        // the get_mobile_code string. Any other label keeps it disabled.
        if (!Util.isBlankString(LoginActivity.getMobileNumber(activity)) && activity.loginBtnMcode.getText().toString().equals(activity.getString(R.string.get_mobile_code))) {
            activity.loginBtnMcode.setEnabled(true);
        } else {
            activity.loginBtnMcode.setEnabled(false);
        }


        // All four values must be nonblank and the trimmed password must be at least six
        // characters long. For example, "12345" keeps submit disabled.
        if (!Util.isBlankString(username) && !Util.isBlankString(LoginActivity.getMobileNumber(activity)) && !Util.isBlankString(code)
                && !Util.isBlankString(password) && password.length() >= 6) {
            activity.loginSubmitBtn.setEnabled(true);
        } else {
            activity.loginSubmitBtn.setEnabled(false);
        }

        // This comparison limits lookups to one per distinct username, not one for every keystroke
        // in any watched field.
        if (!lastUsername.equals(username)) {
            lastUsername = username;
            LoginActivity.setLoginKey(activity, username);
            LoginActivity.requestMobileFor(activity, username);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
