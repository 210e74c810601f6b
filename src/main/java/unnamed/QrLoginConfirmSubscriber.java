/*
 * Handles the server reply to a QR login confirmation. Every path shows a toast and finishes the
 * activity. It reports success only for nonblank JSON whose code is 1. Any other reply, a parse
 * failure or a stream error reports failure.
 */
package unnamed;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.activity.LoginScanSuccessActivity;
import com.evsanix.crmcaller.utils.ToastUtil;

import org.json.JSONObject;

import rx.Subscriber;

public class QrLoginConfirmSubscriber extends Subscriber {
    final LoginScanSuccessActivity activity;

    public QrLoginConfirmSubscriber(LoginScanSuccessActivity host) {
        super();
        this.activity = host;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showWarmToast(LoginScanSuccessActivity.activityOf(activity), 2, "登录失败");
        activity.finish();
    }

    @Override
    public void onNext(Object s) {
        handleLoginResponse((String) s);
    }

    public void handleLoginResponse(String response) {
        activity.dismissLoading();
        if (!Util.isBlankString(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt gives 0 for a missing or non-numeric code, so a reply like {"msg":"ok"}
                // counts as failure.
                if (jsonObject.optInt("code") == 1) {
                    ToastUtil.showWarmToast(LoginScanSuccessActivity.activityOf(activity), 3, "登录成功");
                    activity.finish();
                    // This return skips the shared failure toast below.
                    return;
                }

            } catch (Exception e) {
                // Malformed JSON is logged here, then falls through to the failure toast.
                LogUtil.e(e);
            }
        }
        ToastUtil.showWarmToast(LoginScanSuccessActivity.activityOf(activity), 2, "登录失败");
        activity.finish();
    }
}
