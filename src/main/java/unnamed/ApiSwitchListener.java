/*
 * Handles a choice in an API selection list. It stores the picked index, shows a toast and
 * schedules an app restart half a second later.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.utils.ToastUtil;

public final class ApiSwitchListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The index is saved one-based, so the first item (which 0) is stored as 1.
        SharedPreferencesUtils.save("API_SETTING_CHANGE_KEY", which + 1);

        ToastUtil.showLongToast("切换成功，请重新打开应用！");

        new Handler().postDelayed(new RestartAppRunnable(this),500);
    }
    
}
