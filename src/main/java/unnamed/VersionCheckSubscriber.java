/*
 * Parses a version check response and, when a download URL is present and not skipped, shows an
 * update dialog wired to OpenUpdateUrlListener, CancelUpdateListener and UpdateDismissListener.
 * Those helpers read activity and showErrors back through this instance. showErrors marks a
 * user-requested check, which toasts errors and disregards the saved skip flag. The skip flag is
 * kept in preferences under "igorn_" plus the URL.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.VersionEntity;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public final class VersionCheckSubscriber extends Subscriber {

    /**
     * True for a user-requested check. Errors are then toasted, and the igorn_ flag neither hides
     * the dialog nor gets set.
     */
    final boolean showErrors;
    final Activity activity;

    public VersionCheckSubscriber(boolean showErrors, Activity activity)
    {
        super();
        this.showErrors = showErrors;
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleVersionJson((String)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if(showErrors){
            ApiHttpException.showErrorToast(e.getMessage());
        }
    }

    public void handleVersionJson(String json)
    {
        try {
            JSONObject obj = new JSONObject(json);
            Gson gson = new Gson();
            // The entity is parsed from the string under the "data" key of the response.
            final VersionEntity entity = gson.fromJson(obj.optString("data"), VersionEntity.class);
            //如果是用户没有选择忽略的情况下
            if ((showErrors || !(boolean)SharedPreferencesUtils.get("igorn_" + entity.url, false)) && !TextUtils.isEmpty(entity.url)) {
                // Reached when the URL is non-empty and either showErrors is true or igorn_<url>
                // is not saved as true. For example, a silent check with igorn_<url> saved as true
                // shows nothing.
                final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
                String title = StringUtil.getResString(R.string.my_update);
                String info = !TextUtils.isEmpty(entity.info) ? entity.info : "";
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upadte_layout, null);
                ((TextView)view.findViewById(R.id.title)).setText(title);
                ((TextView) view.findViewById(R.id.update_content)).setText(info);
                view.findViewById(R.id.ok).setOnClickListener(new OpenUpdateUrlListener(this, entity, dialog));
                ((Button)view.findViewById(R.id.ok)).setText(R.string.update);

                view.findViewById(R.id.cancel).setOnClickListener(new CancelUpdateListener(this,entity,dialog));
                //监听关闭事件
                dialog.setOnDismissListener(new UpdateDismissListener(this,entity));

                dialog.setContentView(view);
                // Forced updates (isforce "1") lock the dialog after it is shown and reset
                // igorn_<url> to false, so an earlier skip does not hide them.
                dialog.show();

                //强制更新
                if(!TextUtils.isEmpty(entity.isforce) && "1".equalsIgnoreCase(entity.isforce)){
                    //禁止点击空白关闭弹窗
                    dialog.setCanceledOnTouchOutside(false);
                    //禁止返回键退出弹窗
                    dialog.setCancelable(false);
                    //清除忽略更新标记
                    SharedPreferencesUtils.save("igorn_"+entity.url,false);
                }
            }

        } catch (JSONException e) {
            // Only malformed JSON is caught here; it is logged and no dialog appears.
            LogUtil.e(e);
        }
    }
}
