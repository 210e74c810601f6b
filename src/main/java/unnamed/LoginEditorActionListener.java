/*
 * Handles keyboard actions on the login form. Send starts a login. Next on a filled field lets the
 * default focus move go ahead, and on the password field it first requests a mobile code when the
 * conditions allow it. Every other case consumes the action.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.doLogin();
        } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // returning false leaves the action to the default handling, which moves the focus on
            if (textView.getId() == R.id.login_et_username && !Util.isBlankString(activity.loginEtUsername.getText().toString())) {
                return false;
            }
            // Leaving the password field also asks for a code, but only when the mobile field is
            // filled and the code button is enabled.
            if (textView.getId() == R.id.login_et_password && !Util.isBlankString(activity.loginEtPassword.getText().toString())
                    && !Util.isBlankString(activity.loginEtMobile.getText().toString()) && activity.loginBtnMcode.isEnabled()) {
                activity.getMcode();
                return false;
            }
        }
        // Reached after Send, for other action ids, and for Next on a blank field. Returning true
        // marks the action consumed, so no default focus move happens.
        return true;
    }
}
