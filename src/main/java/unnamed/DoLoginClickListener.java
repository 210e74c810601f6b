/*
 * Debounced click handler that starts a login by calling the login activity's doLogin.
 * ButterKnife's DebouncingOnClickListener base class drops clicks that arrive right after one it
 * has just handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.login.LoginActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity_ViewBinding;

public class DoLoginClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    public DoLoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doLogin();
    }
}
