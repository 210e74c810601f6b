/*
 * An RxJava Subscriber that only logs the outcome of a push-service binding. A result string is
 * logged as success, an error logs its message, and completion does nothing.
 */
package unnamed;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.receiver.MyPushMessageReceiver;

import rx.Subscriber;

public class PushBindSubscriber extends Subscriber {
    final MyPushMessageReceiver receiver;

    public PushBindSubscriber(MyPushMessageReceiver myPushMessageReceiver) {
        super();
        this.receiver = myPushMessageReceiver;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("J_PUSH", "百度推送绑定失败---" + e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // Casts the item to String, so an emission that is not a String throws ClassCastException.
        logBindSuccess((String) o);
    }

    public void logBindSuccess(String result) {
        LogUtil.d("J_PUSH", "百度推送绑定成功---" + result);
    }
}
