/*
 * Long-press handler for the login screen that passes the gesture to the login activity's
 * apiChange method and hands its boolean result back to Android.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.activity.login.LoginActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity_ViewBinding;

public class ApiChangeLongClickListener implements View.OnLongClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    public ApiChangeLongClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Android treats a true return as a consumed long press, so apiChange's result decides
        // whether a normal click also fires.
        return activity.apiChange();
    }
}
