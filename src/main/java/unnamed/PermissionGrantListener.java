/*
 * Grant callback for PermissionUtil bound to a BaseActivity; the granted request code arrives in
 * onPermissionGranted.
 */
package unnamed;

import com.evsanix.agent.j_libs.utils.PermissionUtil;
import com.evsanix.crmcaller.ui.base.BaseActivity;

public class PermissionGrantListener implements PermissionUtil.PermissionGrant {
  final BaseActivity activity;

  public PermissionGrantListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPermissionGranted(int requestCode) {

  }
}
