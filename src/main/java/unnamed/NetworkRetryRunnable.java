/*
 * Runnable that QrAnalyzeCallback posts one second after finding no network; running it calls
 * reinitScanner on that callback's activity.
 */
package unnamed;

import com.evsanix.crmcaller.ui.activity.LoginScanActivity;

class NetworkRetryRunnable implements Runnable {
    final QrAnalyzeCallback host;

    NetworkRetryRunnable(QrAnalyzeCallback qrAnalyzeCallback) {
        this.host = qrAnalyzeCallback;
    }

    @Override
    public void run() {
        LoginScanActivity.reinitScanner(host.activity);
    }
}
