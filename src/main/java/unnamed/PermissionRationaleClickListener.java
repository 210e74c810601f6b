/*
 * A dialog button listener that ignores which button was pressed. It requests one permission for
 * the activity under the stored request code, then logs a debug line that names the permission.
 * The result comes back through the activity's permission-result callback under that same
 * requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.evsanix.agent.j_libs.utils.LogUtil;

public final class PermissionRationaleClickListener implements DialogInterface.OnClickListener{
    final Activity activity;
    final String permission;
    final int requestCode;

    public PermissionRationaleClickListener(Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        LogUtil.d("J_Permission", "展示请求权限的确认弹窗:" + permission);
    }
}
