/*
 * An RxJava subscriber tied to a LoginScanSuccessActivity. Each value it receives goes through
 * onNext, which casts it to String and hands it to onLoginResponse.
 */
package unnamed;

import com.evsanix.crmcaller.ui.activity.LoginScanSuccessActivity;

import rx.Subscriber;

public class QrLoginRequestSubscriber extends Subscriber {
    final LoginScanSuccessActivity activity;

    public QrLoginRequestSubscriber(LoginScanSuccessActivity loginScanSuccessActivity) {
        super();
        this.activity = loginScanSuccessActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object responseString) {
        // Values that are not Strings throw ClassCastException before onLoginResponse runs.
        onLoginResponse((String) responseString);
    }

    /**
     * Called by onNext once for each emitted value, with the value already cast to String.
     */
    public void onLoginResponse(String response) {

    }
}
