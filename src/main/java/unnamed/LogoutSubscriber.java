/*
 * Finishes a logout request by dismissing the activity's dialog and logging the account out
 * locally, whether the request succeeds or fails.
 */
package unnamed;

import android.app.Activity;

import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;

import rx.Subscriber;

public final class LogoutSubscriber extends Subscriber {

    final Activity activity;

    public LogoutSubscriber(Activity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // On success this runs after onNext, so dismissDialog is called a second time.
        DialogUtil.dismissDialog(activity);
    }

    @Override
    public void onError(Throwable e) {
        DialogUtil.dismissDialog(activity);
        // A failed server call still signs the user out on the device.
        AccountUtil.logout(activity);
    }

    @Override
    public void onNext(Object o) {
        handleResult((String)o);
    }

    public void handleResult(String result)
    {
        DialogUtil.dismissDialog(activity);
        AccountUtil.logout(activity);
    }
}
