/*
 * Routes the result of a QR decode on the scan screen. With a network, a login-authorization URL
 * opens LoginScanSuccessActivity, any other web URL opens WebActivity as a URL, and plain text
 * opens WebActivity as content, then the scan screen finishes. Without a network, or when the
 * decode fails, it shows a toast and restarts the scanner one second later.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.evsanix.agent.j_libs.utils.NetUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.activity.LoginScanActivity;
import com.evsanix.crmcaller.ui.activity.LoginScanSuccessActivity;
import com.evsanix.crmcaller.ui.activity.WebActivity;
import com.evsanix.crmcaller.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrAnalyzeCallback implements CodeUtils.AnalyzeCallback {
    final LoginScanActivity activity;

    public QrAnalyzeCallback(LoginScanActivity loginScanActivity) {
        this.activity = loginScanActivity;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        if (NetUtil.isNetConnected()) {
            if (Util.isWebUrl(result)) {
                // This is a substring match anywhere in the URL. A web URL without this fragment
                // is treated as an ordinary page.
                if (result.contains("callassistant/login.php?action=login_aut")) {
                    Intent intent = new Intent(LoginScanActivity.getContext(activity), LoginScanSuccessActivity.class);
                    intent.putExtra("loginUrl", result);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(LoginScanActivity.getContext(activity), WebActivity.class);
                    intent.putExtra("params_url", result);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(LoginScanActivity.getContext(activity), WebActivity.class);
                intent.putExtra("params_content", result);
                activity.startActivity(intent);
            }
            // Only the connected path finishes the activity. Offline, the activity stays open so
            // the delayed restart can scan again.
            activity.finish();
        } else {
            ToastUtil.showWarmToast(LoginScanActivity.activityOf(activity), 1, "网络不可用");
            new Handler().postDelayed(new NetworkRetryRunnable(this), 1000);
        }

    }

    @Override
    public void onAnalyzeFailed() {
        ToastUtil.showLongToast("解析二维码失败");
        // View.postDelayed runs the retry on the UI thread that owns captureBack.
        activity.captureBack.postDelayed(new AnalyzeRetryRunnable(this), 1000);
    }
}
