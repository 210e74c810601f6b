/*
 * A Runnable that, when run, calls LoginScanActivity.animateScanLine on the activity captured at
 * construction.
 */
package unnamed;

import com.evsanix.crmcaller.ui.activity.LoginScanActivity;

public class LoginScanRunnable implements Runnable {
    final LoginScanActivity activity;

    public LoginScanRunnable(LoginScanActivity loginScanActivity) {
        this.activity = loginScanActivity;
    }

    @Override
    public void run() {
        LoginScanActivity.animateScanLine(activity);
    }
}
