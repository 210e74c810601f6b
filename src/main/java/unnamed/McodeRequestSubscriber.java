/*
 * Subscriber for the mcode request sent from the login screen. On a response with code 1 it shows
 * the server's msg and hands the get-code button to Util.countDownBtn. Any other outcome shows a
 * fixed error string, and stream errors toast their raw message.
 */
package unnamed;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;
import com.evsanix.crmcaller.utils.ToastUtil;

import org.json.JSONObject;

import rx.Subscriber;

public class McodeRequestSubscriber extends Subscriber {
    final LoginActivity activity;

    public McodeRequestSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable tr) {
        ToastUtil.showLongToast(tr.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleMcodeResult((String) o);
    }

    public void handleMcodeResult(String data) {
        try {
            if (!Util.isBlankString(data)) {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                if ("1".equals(code)) {
                    String message = jsonObject.optString("msg");
                    ToastUtil.showLongToast(message);
                    // The button goes to countDownBtn only on success, so a failed request leaves
                    // the button as it was.
                    Util.countDownBtn(activity.loginBtnMcode);
                    return;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // Shown for a blank body, a code other than 1, or a parse exception.
        ToastUtil.showLongToast(activity.getString(R.string.error_get_mcode));
    }
}
