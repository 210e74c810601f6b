/*
 * Runs when the splash timer emits and picks the next screen. A cached agent uid that is nonblank
 * and parses to a positive number leads to MainBoxActivity, and anything else leads to
 * LoginActivity. The splash activity then finishes, so Back does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.SplashActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;

import rx.functions.Action1;

public class SplashNavigateAction implements Action1 {
    final SplashActivity activity;

    public SplashNavigateAction(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void call(Object o) {
        navigateOnStart((Long) o);
    }

    public void navigateOnStart(Long tick) {
        // The blank check runs first. A uid of "0" passes it but fails the > 0 test and leads to
        // login.
        if (!Util.isBlankString(VipCache.getAgent().uid) && Util.getLong(VipCache.getAgent().uid) > 0) {
            Intent intent = new Intent(SplashActivity.getContext(activity), MainBoxActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(SplashActivity.getContext(activity), LoginActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
