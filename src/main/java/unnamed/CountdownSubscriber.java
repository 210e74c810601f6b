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
     * elapsed counts ticks, and the label shows 60 - elapsed. For example, elapsed = 15 shows 45
     * seconds.
     */
    public void updateCountdown(Long elapsed) {
        long remaining = 60 - elapsed;

        // Only remaining == 0 ends the countdown by unsubscribing and re-enabling the view. Every
        // other value leaves it disabled.
        if (remaining == 0) {
            unsubscribe();
            countdownView.setText("获取验证码");
            countdownView.setEnabled(true);
        } else {
            countdownView.setText(remaining + "秒后获取");
            countdownView.setEnabled(false);
        }
    }
}
