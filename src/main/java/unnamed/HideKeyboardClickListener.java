package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.login.LoginActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity_ViewBinding;

/**
 * Passes the clicked view to activity.hideKeyboard on a debounced click. Rapid repeat clicks are
 * collapsed.
 */
public class HideKeyboardClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    public HideKeyboardClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.hideKeyboard(view);
    }
}
