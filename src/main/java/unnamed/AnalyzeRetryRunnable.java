/*
 * Runnable that QrAnalyzeCallback posts one second after a failed decode; running it calls
 * LoginScanActivity.reinitScanner on that callback's activity.
 */
package unnamed;

import com.evsanix.crmcaller.ui.activity.LoginScanActivity;

class AnalyzeRetryRunnable implements Runnable {
    final QrAnalyzeCallback host;

    AnalyzeRetryRunnable(QrAnalyzeCallback qrAnalyzeCallback) {
        this.host = qrAnalyzeCallback;
    }

    @Override
    public void run() {
        LoginScanActivity.reinitScanner(host.activity);
    }
}
