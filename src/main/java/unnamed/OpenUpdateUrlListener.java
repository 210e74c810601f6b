/*
 * Update button of the version dialog. It opens the download URL with an ACTION_VIEW intent
 * started from the owning activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evsanix.crmcaller.data.entity.VersionEntity;

class OpenUpdateUrlListener implements View.OnClickListener {

    final VersionCheckSubscriber owner;
    final VersionEntity entity;
    final Dialog dialog;

    OpenUpdateUrlListener(VersionCheckSubscriber owner,VersionEntity entity,Dialog dialog)
    {
        this.owner = owner;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(entity.url);
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));

        //如果不强制更新,打开下载链接后关闭dialog
        if(TextUtils.isEmpty(entity.isforce) || "0".equalsIgnoreCase(entity.isforce)){
            // Only an empty isforce or "0" closes the dialog. With "1" the dialog stays shown and
            // cannot be cancelled.
            dialog.dismiss();
        }
    }
}
