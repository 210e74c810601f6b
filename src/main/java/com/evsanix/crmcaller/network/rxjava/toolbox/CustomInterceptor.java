/*
 * Rewrites each outgoing OkHttp request and sets cache headers on each response. intercept first
 * applies a cache-tolerant CacheControl when the device is offline and decides from the URL
 * whether signing applies. It then passes the request to rewritePostRequest or rewriteGetRequest.
 * Both gather the current params into a map, let the VipNetManager singleton add signature, common
 * params and statistics, and rebuild the request. After the call, Cache-Control is set from
 * connectivity and the final URL is reported through RequestService.
 */
package com.evsanix.crmcaller.network.rxjava.toolbox;

import android.content.Context;

import com.evsanix.agent.j_libs.rxjava.MyOkHttpClient;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.NetUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.network.rxjava.RequestService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rx网络请求拦截器
 */

public class CustomInterceptor implements Interceptor {

    private Context context;
    private final String logTag = "J_NET";

    public CustomInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Offline request policy: max-age 0 means a cached copy is never fresh. The 365-day
        // max-stale still lets OkHttp serve a cached copy up to a year old. It is applied only
        // when NetUtil reports no connection.
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        cacheBuilder.maxAge(0, TimeUnit.SECONDS);
        cacheBuilder.maxStale(365, TimeUnit.DAYS);
        CacheControl cacheControl = cacheBuilder.build();

        if (!NetUtil.isNetConnected()) {//当前无网络
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }

        // Signing is on by default. Only the three login actions below skip it, and they match
        // anywhere in the full URL string.
        boolean needSign = true;
        if (request.url().toString().contains("login.php?action=login_aut")
                || request.url().toString().contains("login.php?action=get_mobile")
                || request.url().toString().contains("login.php?action=login_code")) {
            needSign = false;
        }

        // Any method other than POST, such as PUT or DELETE, takes the GET path and gets its
        // params added to the query string.
        if ("POST".equals(request.method())) {//如果是POST请求方法

            request = rewritePostRequest(needSign, request);

        } else {//如果是GET请求方法

            request = rewriteGetRequest(needSign, request);
        }

        Response response = chain.proceed(request);

        // Connectivity is checked again after the call, so the response headers follow the state
        // at that moment. It can differ from the check made before sending.
        if (NetUtil.isNetConnected()) {

            int maxAge = 60 * 60;//在线缓存(连网时响应头)
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)//set cache times is 1 hour (在线缓存1小时)
                    .build();

        } else {

            long maxStale = MyOkHttpClient.CACHE_STALE_SEC;//离线缓存(断网时响应头)
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)//set cache times is 4 weeks (离线缓存4周)
                    .build();
        }

        //统计接口访问情况
        final String url = request.url().toString();

        // The URL comes from the rewritten request, so for GET it includes the appended params
        // while for POST it is unchanged. Any URL containing action=vist_url is not reported.
        if (!url.contains("action=vist_url")) {
            RequestService.sendApiVisitRequest(AppController.getInstance().getApplicationContext(), null, url);
        }

        return response;
    }

    /**
     * rewrite request：get method
     *
     * @param needSign
     * @param oldRequest
     * @return
     */
    private Request rewriteGetRequest(boolean needSign, Request oldRequest) {

        //check the params which had been used in the url(重新merge后面的参数),即过滤掉已存在的key
        HashMap<String, String> existMap = new HashMap<>();
        // The query is split on "&" and then on the first "=". A key with no "=" maps to an empty
        // string, e.g. "a=1&b" gives {a=1, b=""}. Newlines are removed from values.
        String oldQuery = oldRequest.url().query();

        if (!Util.isBlankString(oldQuery)) {
            String[] params = oldQuery.split("&");

            for (String param : params) {
                String[] kv = param.split("=", 2);
                if (kv.length > 1) {
                    existMap.put(kv[0], kv[1].replace("\n", ""));
                } else {
                    existMap.put(kv[0], "");
                }
            }
        }

        // Order matters here. The signature step receives only the request's own params. Common
        // params are merged next and replace map entries with the same key, and statistics are
        // added last.
        VipNetManager.getInstance().addSignature(needSign, existMap);

        if (VipNetManager.getInstance().getCommonParams() != null && VipNetManager.getInstance().getCommonParams().size() > 0) {
            existMap.putAll(VipNetManager.getInstance().getCommonParams());
        }

        VipNetManager.getInstance().addStatistics(oldRequest.url().toString(), existMap);//统计接口调用情况

        //重新merge参数
        HttpUrl.Builder urlBuilder = oldRequest.url().newBuilder();
        for (Map.Entry<String, String> entry : existMap.entrySet()) {

            // Keys already present as key= in the original query are skipped, so their original
            // values stay in the URL even if a common param replaced them in the map. Only new
            // keys are appended, in HashMap order, which is unspecified.
            if (oldRequest.url().query() != null && oldRequest.url().query().contains(entry.getKey() + "=")) {//如果URL已经包含了这个字段的参数，就不要追加了
                continue;
            }

            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        HttpUrl url = urlBuilder.build();

        Request.Builder requestBuilder = oldRequest.newBuilder();
        requestBuilder.url(url);

        Request newRequest = requestBuilder.build();

        LogUtil.d(logTag, "request----get---->>" + url.toString());

        return newRequest;
    }

    /**
     * rewrite request：post method
     *
     * @param needSign
     * @param oldRequest
     * @return
     * @throws UnsupportedEncodingException
     */
    private Request rewritePostRequest(boolean needSign, Request oldRequest) throws UnsupportedEncodingException {

        Request.Builder requestBuilder = oldRequest.newBuilder();

        FormBody.Builder formBuilder = new FormBody.Builder();

        // Precondition: a POST request carries a FormBody, since its params are read only through
        // this cast.
        FormBody oldFormBody = (FormBody) oldRequest.body();

        StringBuilder str = new StringBuilder();

        HashMap<String, String> existMap = new HashMap<>();

        //从旧request中取出参数，并把内容放在map中
        for (int i = 0; i < oldFormBody.size(); i++) {
            // Repeated form names collapse to their last value because the map keeps one entry per
            // key.
            existMap.put(oldFormBody.name(i), oldFormBody.value(i).replace("\n", ""));
        }

        VipNetManager.getInstance().addSignature(needSign, existMap);

        if (VipNetManager.getInstance().getCommonParams() != null && VipNetManager.getInstance().getCommonParams().size() > 0) {
            existMap.putAll(VipNetManager.getInstance().getCommonParams());
        }

        VipNetManager.getInstance().addStatistics(oldRequest.url().toString(), existMap);//统计接口调用情况

        // The whole body is rebuilt from the map. So, unlike GET, common params do override
        // original values here, and field order follows HashMap iteration.
        for (Map.Entry<String, String> data : existMap.entrySet()) {
            final String key = data.getKey();
            final String value = data.getValue();
            formBuilder.add(key, value);
            str.append("&").append(key).append("=").append(value);
        }
        FormBody newFormBody = formBuilder.build();

        // newBuilder keeps the original URL and headers, and only the body is replaced.
        requestBuilder.method(oldRequest.method(), newFormBody);

        final String oldUrl = oldRequest.url().toString();
        String logStr = oldUrl;
        if (!oldUrl.contains("?")) {
            logStr += "?";
        }
        logStr += str.toString();

        LogUtil.d(logTag, "request----post---->>" + logStr);

        return requestBuilder.build();
    }
}
