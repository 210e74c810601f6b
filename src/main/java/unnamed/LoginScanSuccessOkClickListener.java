/*
 * A debounced OK-button listener for the scan-success screen. DebouncingOnClickListener drops
 * rapid repeat taps, and each accepted tap goes to LoginScanSuccessActivity.clickView with the
 * tapped view, the same method the cancel listener calls.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.LoginScanSuccessActivity;
import com.evsanix.crmcaller.ui.activity.LoginScanSuccessActivity_ViewBinding;

public class LoginScanSuccessOkClickListener extends DebouncingOnClickListener {
    final LoginScanSuccessActivity_ViewBinding binding;
    final LoginScanSuccessActivity activity;

    public LoginScanSuccessOkClickListener(LoginScanSuccessActivity_ViewBinding binding, LoginScanSuccessActivity loginScanSuccessActivity) {
        this.binding = binding;
        this.activity = loginScanSuccessActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickView(view);
    }
}
