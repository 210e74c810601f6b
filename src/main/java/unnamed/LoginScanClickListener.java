/*
 * A Butter Knife DebouncingOnClickListener for the scan screen. Each click that passes the
 * debounce goes to LoginScanActivity.clickView with the tapped view. The view binding is kept
 * alongside the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.LoginScanActivity;
import com.evsanix.crmcaller.ui.activity.LoginScanActivity_ViewBinding;

public class LoginScanClickListener extends DebouncingOnClickListener {
    final LoginScanActivity_ViewBinding binding;
    final LoginScanActivity activity;

    public LoginScanClickListener(LoginScanActivity_ViewBinding binding, LoginScanActivity loginScanActivity) {
        this.binding = binding;
        this.activity = loginScanActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickView(view);
    }
}
