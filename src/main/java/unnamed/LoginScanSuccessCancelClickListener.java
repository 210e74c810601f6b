package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.LoginScanSuccessActivity;
import com.evsanix.crmcaller.ui.activity.LoginScanSuccessActivity_ViewBinding;

/**
 * Butter Knife debounced cancel listener. Rapid repeat taps are ignored, and each accepted tap is
 * passed on to clickView.
 */
public class LoginScanSuccessCancelClickListener extends DebouncingOnClickListener {
    final LoginScanSuccessActivity_ViewBinding binding;
    final LoginScanSuccessActivity activity;

    public LoginScanSuccessCancelClickListener(LoginScanSuccessActivity_ViewBinding binding, LoginScanSuccessActivity loginScanSuccessActivity) {
        this.binding = binding;
        this.activity = loginScanSuccessActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickView(view);
    }
}
