/*
 * Records that an automatically shown update dialog was dismissed, so the same URL is not offered
 * again.
 */
package unnamed;

import android.content.DialogInterface;

import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.data.entity.VersionEntity;

class UpdateDismissListener implements DialogInterface.OnDismissListener {

    final VersionCheckSubscriber owner;
    final VersionEntity entity;


    UpdateDismissListener(VersionCheckSubscriber owner,VersionEntity entity)
    {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Manual checks (showErrors true) never set the flag, because they show the dialog
        // regardless of it.
        if (!owner.showErrors) {
            SharedPreferencesUtils.save("igorn_" + entity.url,true);
        }
    }
}
