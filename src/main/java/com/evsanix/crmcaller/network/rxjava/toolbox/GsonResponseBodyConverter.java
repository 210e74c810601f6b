/*
 * Converts a Retrofit response body into the requested type with Gson, but only after checking the
 * common status envelope. Code "1" or "success" passes. Any other code throws ApiHttpException
 * with the server msg, or the code if msg is blank. Code -1 first posts an unregister-account
 * event.
 */
package com.evsanix.crmcaller.network.rxjava.toolbox;

import com.google.gson.Gson;
import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() reads the whole body, so the text is kept and parsed twice: once as
        // HttpResultEntity for the status check, once as the target type.
        String response = value.string();

        LogUtil.d("J_NET", "<<--------" + response);

        //注意这里的HttpResultEntity只是为了验证是否为正确的数据格式，不要误删除
        HttpResultEntity errorStatus = gson.fromJson(response, HttpResultEntity.class);
        // Gson returns null for an empty body, which ends here as ERROR_UNKNOWN.
        if (errorStatus == null) throw new ApiHttpException(ApiHttpException.ERROR_UNKNOWN);

        if (!"1".equals(errorStatus.code) && !"success".equals(errorStatus.code)) {

            // After posting the event, code -1 still throws like any other failing code.
            if ("-1".equals(errorStatus.code)) {//强制下线
                EventInfEntity event = new EventInfEntity();
                event.id = R.id.eventbus_unregister_account;
                VipEventManager.getInstance().postEvent(event);
            }

            if (!Util.isBlankString(errorStatus.msg)) {
                throw new ApiHttpException(errorStatus.msg);
            } else {
                throw new ApiHttpException(errorStatus.code);
            }
        }

        return gson.fromJson(response, type);
    }
}
