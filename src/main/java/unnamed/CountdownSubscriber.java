package unnamed;

import android.widget.TextView;

import rx.Subscriber;

public final class CountdownSubscriber extends Subscriber {
    final TextView countdownView;

    public CountdownSubscriber(TextView counterView) {
        super();
        this.countdownView = counterView;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        updateCountdown((Long) o);
    }

    /**
     * m counts elapsed ticks, and the label shows 60 - m. For example, m = 15 shows 45 seconds.
     */
    public void updateCountdown(Long m) {
        long n = 60 - m;

        // Only n == 0 ends the countdown by unsubscribing and re-enabling the view. Every other
        // value leaves it disabled.
        if (n == 0) {
            unsubscribe();
            countdownView.setText("获取验证码");
            countdownView.setEnabled(true);
        } else {
            countdownView.setText(n + "秒后获取");
            countdownView.setEnabled(false);
        }
    }
}
