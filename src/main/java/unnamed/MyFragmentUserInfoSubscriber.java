/*
 * Parses the user-info response from an Rx stream into the fragment's profile views; the top-level
 * data field is itself a JSON string and is parsed again. A parse failure is logged and stops
 * filling at that point, and stream errors only show an error toast.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.AppUtil;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.fragment.my.MyFragment;

import org.json.JSONObject;

import rx.Subscriber;

public class MyFragmentUserInfoSubscriber extends Subscriber<String> {
    final MyFragment fragment;

    public MyFragmentUserInfoSubscriber(MyFragment fragment) {
        this.fragment = fragment;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        ApiHttpException.showErrorToast(e.getMessage());
    }

    public void onNext(String result) {
        this.parseUserInfo(result);
    }

    public void parseUserInfo(String response) {
        try {
            JSONObject root = new JSONObject(response);
            // optString gives an empty string when data is absent, and new JSONObject of an empty
            // string throws, so no view gets filled.
            String data = root.optString("data");
            JSONObject info = new JSONObject(data);
            fragment.myName.setText(info.optString("name"));
            fragment.myDial.setText(info.optString("phone"));
            fragment.myInformation.setText(info.optString("sms"));
            fragment.myClue.setText(info.optString("customer"));
            String version = info.optString("version");
            // A missing version comes back as an empty string, which differs from a non-empty
            // installed version name and is not "0", so the update title is shown with nothing
            // appended.
            if(!version.equals(AppUtil.getVersionName(fragment.mContext)) && !"0".equals(version)) {
                String updateTitle = fragment.getString(R.string.version_have_update_title) + version;
                fragment.myVersionInfo.setText(updateTitle);
            } else {
                fragment.myVersionInfo.setText(fragment.getString(R.string.version_new_title));
            }

            String feedback = StringUtil.getResString(R.string.my_feedback_email) + info.optString("feedback");
            fragment.myEmil.setText(feedback);
        } catch (Exception e) {
            LogUtil.e(e);
        }

    }
}
