/*
 * RxJava subscriber for the login request. The response arrives as a JSON string in onNext, and
 * handleLoginResult either stores the returned agent fields and opens the main screen or shows a
 * login error toast. The loading indicator is dismissed on completion, on error and on each
 * result, so it closes whichever way the stream ends. The password and username given to the
 * constructor are saved only after a successful response.
 */
package unnamed;

import android.content.Intent;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.AgentEntity;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;
import com.evsanix.crmcaller.utils.ToastUtil;

import org.json.JSONObject;

import rx.Subscriber;

public class LoginSubscriber extends Subscriber {

    final LoginActivity activity;
    final String password;
    final String username;

    public LoginSubscriber(LoginActivity activity, String password, String username) {
        this.activity = activity;
        this.password = password;
        this.username = username;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable tr) {
        // Loading is dismissed first, then the exception message goes to the shared error toast.
        activity.dismissLoading();
        ApiHttpException.showErrorToast(tr.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleLoginResult((String) o);
    }

    public void handleLoginResult(String data) {
        activity.dismissLoading();
        try {
            if (!Util.isBlankString(data)) {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                // The code is compared as a string, so a numeric 1 in the JSON also matches
                // because optString converts it. Any other code, a blank body or unparsable JSON
                // falls through to the error toast.
                if ("1".equals(code)) {
                    // If "data" is missing, agentData is null and the next line throws. The catch
                    // then logs it and shows the login error toast.
                    JSONObject agentData = jsonObject.optJSONObject("data");
                    AgentEntity agent = VipCache.getAgent();
                    agent.token = agentData.optString("token");
                    agent.sex = agentData.optString("sex");
                    agent.uid = agentData.optString("uid");
                    // The cached agent is updated in place and written back before the credentials
                    // are saved through it.
                    VipCache.setAgent(agent);
                    VipCache.getAgent().save_password(password);
                    VipCache.getAgent().save_username(username);
                    Intent intent = new Intent(LoginActivity.getContext(activity), MainBoxActivity.class);
                    activity.startActivity(intent);
                    // Finishing removes the login screen so that back does not return to it. The
                    // return skips the error toast below.
                    activity.finish();
                    return;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // Reached for a blank body, a code other than 1, or any exception raised while parsing.
        ToastUtil.showLongToast(activity.getString(R.string.login_error));
    }
}
