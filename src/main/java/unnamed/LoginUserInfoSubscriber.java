/*
 * Subscriber for the user-info lookup on the login screen. A code of 1 with non-blank data fills
 * the mobile field, stores the mobile number and the uid as the activity's mcode key, and enables
 * the get-code button. Any other code clears the number, restores the hint text and colour, and
 * disables the button. On error the field is reset the same way, but the button is left as it was.
 */
package unnamed;

import android.support.v4.content.ContextCompat;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;

import org.json.JSONObject;

import rx.Subscriber;

public class LoginUserInfoSubscriber extends Subscriber {

    final LoginActivity activity;

    public LoginUserInfoSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable tr) {
        // Only the lost-network message is toasted. Other failures reset the field without a
        // toast.
        if (ApiHttpException.ERROR_NETWORK_LOST.equals(tr.getMessage())) {
            ApiHttpException.showErrorToast(tr.getMessage());
        }
        LoginActivity.setMobileNumber(activity, "");
        activity.loginEtMobile.setText(R.string.phone_number);
        activity.loginEtMobile.setTextColor(ContextCompat.getColor(LoginActivity.getContext(activity), R.color.gray_hint_text_color1));
    }

    @Override
    public void onNext(Object o) {
        handleUserInfo((String) o);
    }

    public void handleUserInfo(String data) {
        // A blank body, a code of 1 with blank data, or a parse exception leaves the screen
        // unchanged.
        if (!Util.isBlankString(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optInt returns 0 when code is missing or not numeric, so those responses take
                // the reset branch.
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    // data is read as a string and then parsed again, which works whether the
                    // server sends a nested object or a JSON-encoded string.
                    data = jsonObject.optString("data");
                    if (!Util.isBlankString(data)) {
                        jsonObject = new JSONObject(data);
                        LoginActivity.setMobileNumber(activity,jsonObject.optString("mobile"));
                        LoginActivity.setMcodeKey(activity, jsonObject.optString("uid"));
                        activity.loginEtMobile.setText(LoginActivity.getMobileNumber(activity));
                        activity.loginEtMobile.setTextColor(ContextCompat.getColor(LoginActivity.getContext(activity), R.color.white));
                        activity.loginBtnMcode.setEnabled(true);
                    }
                } else {
                    LoginActivity.setMobileNumber(activity,"");
                    activity.loginEtMobile.setText(R.string.phone_number);
                    activity.loginEtMobile.setTextColor(ContextCompat.getColor(LoginActivity.getContext(activity), R.color.gray_hint_text_color1));
                    activity.loginBtnMcode.setEnabled(false);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }
}
