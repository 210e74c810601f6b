/*
 * Cancel button of the update dialog built by VersionCheckSubscriber; for a forced update it
 * closes the screen instead of the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.evsanix.crmcaller.data.entity.VersionEntity;

class CancelUpdateListener implements View.OnClickListener {

    final VersionCheckSubscriber owner;
    final VersionEntity entity;
    final Dialog dialog;

    CancelUpdateListener(VersionCheckSubscriber owner,VersionEntity entity,Dialog dialog)
    {
        this.owner = owner;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        //强制更新的情况
        if(!TextUtils.isEmpty(entity.isforce)
                && "1".equalsIgnoreCase(entity.isforce)){
            // An isforce of "1" finishes the owning activity, so declining a forced update leaves
            // the screen.
            owner.activity.finish();
        } else {
            // Dismissing fires UpdateDismissListener, which may record the skip flag.
            dialog.dismiss();
        }
    }
}
