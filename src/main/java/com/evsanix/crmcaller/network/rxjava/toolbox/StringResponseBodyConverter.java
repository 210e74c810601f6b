/*
 * Converter for endpoints read as plain strings. It checks the {code,msg} envelope with org.json
 * and returns the raw text passed through StringUtil.unicodeToString. A failing code throws
 * ApiHttpException, after posting an unregister event for -1. Unparseable JSON throws an exception
 * with a fixed message.
 */
package com.evsanix.crmcaller.network.rxjava.toolbox;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {
    @Override
    public String convert(ResponseBody value) throws IOException {

        String response = value.string();

        LogUtil.d("J_NET", "<<--------" + response);

        // A blank body skips every check and goes straight to unicodeToString.
        if (!Util.isBlankString(response)) {

            try {
                //常规的接口返回固定格式{code:'',msg:'',data:''}
                JSONObject jsonObject = new JSONObject(response);
                // optString yields an empty string when code is missing, and that fails the check.
                // For example, {"code":"0","msg":""} throws ApiHttpException("0").
                String code = jsonObject.optString("code");
                String message = jsonObject.optString("msg");

                if (!"1".equals(code) && !"success".equals(code)) {

                    LogUtil.e("leif", "msg====>" + message);

                    if ("-1".equals(code)) {//强制下线
                        EventInfEntity event = new EventInfEntity();
                        event.id = R.id.eventbus_unregister_account;
                        VipEventManager.getInstance().postEvent(event);
                    }

                    if (!Util.isBlankString(message)) {
                        throw new ApiHttpException(message);
                    } else {
                        throw new ApiHttpException(code);
                    }
                }
            } catch (JSONException e) {
                LogUtil.e(e);
                // Non-JSON text or a top-level array ends here, because the body must parse as a
                // JSON object.
                throw new ApiHttpException("返回数据格式异常");
            }

        }

        return StringUtil.unicodeToString(response);
    }
}
