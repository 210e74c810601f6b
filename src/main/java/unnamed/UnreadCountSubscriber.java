package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Shows the unread badge from a JSON reply. Errors and completion are ignored.
 */
public class UnreadCountSubscriber extends Subscriber {
    final ProcessManagementFragment fragment;

    public UnreadCountSubscriber(ProcessManagementFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        updateUnreadBadge((String) o);
    }

    /**
     * Blank input and replies whose code is not 1 leave the views as they are. Any exception,
     * including a missing "data" object, is only logged.
     */
    public void updateUnreadBadge(String response) {
        try {
            if (!Util.isBlankString(response)) {
                JSONObject json = new JSONObject(response);
                if (json.optInt("code") == 1) {
                    int unread = json.optJSONObject("data").optInt("unread");
                    if (unread <= 0) {
                        fragment.processMessage.setVisibility(View.VISIBLE);
                        fragment.processMessageNew.setVisibility(View.GONE);
                    } else {
                        fragment.processMessage.setVisibility(View.GONE);

                        // 1 to 9 show the number. 10 or more show "N".
                        if (unread <= 9) {
                            fragment.processMessageNew.setText(unread + "");
                        } else {
                            fragment.processMessageNew.setText("N");
                        }

                        fragment.processMessageNew.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
