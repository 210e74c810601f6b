/*
 * A dialog button listener that requests every permission in the stored list in one call under
 * PermissionUtil.REQUEST_CODE, then logs a debug line. Which button was pressed is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.PermissionUtil;

import java.util.List;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener{
    final Activity activity;
    final List permissions;

    public PermissionRequestClickListener(Activity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The raw List is copied into a String array sized to it. An element that is not a String
        // makes toArray throw ArrayStoreException.
        ActivityCompat.requestPermissions(activity, (String[]) permissions.toArray(new String[permissions.size()]), PermissionUtil.REQUEST_CODE);
        LogUtil.d("J_Permission", "需要用户手动去开启权限");
    }
}
