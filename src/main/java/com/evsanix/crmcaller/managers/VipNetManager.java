/*
 * Network helper that loads images with Glide, builds Retrofit services for two base URLs, and
 * adds signing and device parameters to request maps. One lazily created instance is shared
 * through getInstance. Each service getter builds a new Retrofit on a MyOkHttpClient client with a
 * CustomInterceptor. addSignature reads the token and uid from VipCache, and both addSignature and
 * addStatistics change the caller's map in place.
 */
package com.evsanix.crmcaller.managers;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.rxjava.MyOkHttpClient;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.PhoneUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.agent.j_libs.utils.encryption.MD5;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestServiceIntf;
import com.evsanix.crmcaller.network.rxjava.toolbox.CustomInterceptor;
import com.evsanix.crmcaller.network.rxjava.toolbox.GsonResponseConvertFactory;
import com.evsanix.crmcaller.network.rxjava.toolbox.StringResponseConverterFactory;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Description:     操作网络相关的管理类
 */

public class VipNetManager {

    /**
     * volatile makes the fully built instance visible to threads that skip the lock in
     * getInstance.
     */
    private static volatile VipNetManager instance;
    private HashMap<String, String> commonParams;


    private VipNetManager() {
    }

    public static VipNetManager getInstance() {
        // The unlocked check avoids locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (VipNetManager.class) {
                if (instance == null) {
                    instance = new VipNetManager();
                }
            }
        }
        return instance;
    }


    /**
     * 加载头像
     * @param context
     * @param url
     * @param imageView
     */
    public void loadAvatar(Context context, String url, ImageView imageView){
        loadImg(context, url, imageView, R.drawable.img_avatar_load_error, R.drawable.img_avatar_load_error);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param defaultDrawable
     * @param errorDrawable
     */
    public void loadImg(Context context, String url, ImageView imageView, int defaultDrawable, int errorDrawable) {
        if (imageView != null) {
            // A blank url shows the default image at once, or the launcher icon when
            // defaultDrawable is zero or negative. The Glide request below is still made.
            if (Util.isBlankString(url)) {
                if (defaultDrawable > 0) {
                    imageView.setImageResource(defaultDrawable);
                } else {
                    imageView.setImageResource(R.drawable.ic_launcher);
                }
            }
            DrawableTypeRequest<String> drawableTypeRequest = Glide.with(context).load(url);
            // 磁盘存储图片设定为只存取最终压缩后的图片
            drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.RESULT);
            // Resource ids of zero or less count as none, so no placeholder or error image is set.
            if (defaultDrawable > 0) {
                drawableTypeRequest.placeholder(defaultDrawable);
            }
            if (errorDrawable > 0) {
                drawableTypeRequest.error(errorDrawable);
            }
            // 加载缩略图
            drawableTypeRequest.thumbnail(0.1f);
            // 取消动画
            drawableTypeRequest.dontAnimate();

            drawableTypeRequest.into(imageView);
        }
    }



    /**
     * 创建请求网络对象
     *
     * @param host
     * @return
     */
    private Retrofit createRetrofit(String host) {
        // Any host other than "shopHelper", including "api", maps to BASE_URL. host must not be
        // null, because equals is called on it.
        String realHost = NetApiConsts.BASE_URL;
        if (host.equals("api")) {
            realHost = NetApiConsts.BASE_URL;
        } else if (host.equals("shopHelper")) {
            realHost = NetApiConsts.BASE_SHOPHELPER_URL;
        }
        // Retrofit tries converter factories in the order they were added, so the string converter
        // gets the first chance at each type before Gson.
        return new Retrofit.Builder()
                .client(MyOkHttpClient.getInstance(new CustomInterceptor(J_SDK.getContext())).getOkHttpClient())
                .baseUrl(realHost)
                .addConverterFactory(StringResponseConverterFactory.create())//自定义解析形式
                .addConverterFactory(GsonResponseConvertFactory.create())
                // 注意这里使用RxJavaCallAdapterFactory，接收Observable参数
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 获取api服务
     *
     * @return
     */
    public RequestServiceIntf getRequestService() {
        return createRequestService("api");
    }

    public RequestServiceIntf getShopHelperRequestService() {
        return createRequestService("shopHelper");
    }

    /**
     * 获取调用网络服务的对象
     *
     * @return
     */
    private RequestServiceIntf createRequestService(String host) {
        return createRetrofit(host).create(RequestServiceIntf.class);
    }


    /**
     * 获取公共参数
     * @return
     */
    public HashMap<String, String> getCommonParams() {
        // This is null until setCommonParams is called. The map is kept as passed, so the caller's
        // later changes show up here.
        return commonParams;
    }

    /**
     * 设置公共参数
     * @param commonParams
     */
    public void setCommonParams(HashMap<String, String> commonParams) {
        this.commonParams = commonParams;
    }

    /**
     * 添加键值和签名
     * @param needToken
     * @param params
     */
    public void addSignature(boolean needToken, HashMap<String, String> params){
        // The signature is built from the map's values, not its keys, in sorted key order,
        // skipping action, p, city, json_str, mybug and app_name. The result is md5(md5(salt +
        // timestamp + nonce) + values). For example, with needToken false, no uid, and params
        // {b:"2", a:"1", action:"x"}, the keys sort to a, action, b and the joined values are
        // "12". params must be non-null and writable.
        StringBuilder sb = new StringBuilder();
        //添加 token 参数
        if (needToken){
            // When needToken is true a token key is added in both branches, empty if the agent has
            // none, so it is part of the sort and the signature.
            if (VipCache.getAgent() != null && !Util.isBlankString(VipCache.getAgent().token)) {
                params.put("token", VipCache.getAgent().token);
            }else{
                params.put("token", "");
            }
        }
        //添加 uid 参数
        if (Util.getLong(VipCache.getAgent().uid) > 0l) {
            // A uid is added only when Util.getLong gives a value above zero for it.
            params.put("uid", VipCache.getAgent().uid);
        }

        //排序参数
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        for (Object key : keys) {
            String keyStr = key.toString();
                if (!keyStr.equals("action") && !keyStr.equals("p") && !keyStr.equals("city") && !keyStr.equals("json_str") && !keyStr.equals("mybug") && !keyStr.equals("app_name")) {
                    // Values are URL-decoded before joining, so the signature covers the decoded
                    // text. The token's value is masked in the log.
                    String value = Util.urlDeCode(params.get(keyStr));
                LogUtil.d("J_NET", "验签key===>" + keyStr + "===value==>" + (keyStr.equals("token") ? "***" : value));
                sb.append(value);
            }
        }
        LogUtil.d("J_NET", "验证签名参数之前：" + sb.length() + "|");
        //添加 timestamp 参数
        String timestamp = "" + CalendarUtil.getCurrent(); //当前时间戳转成字符串
        // timestamp and nonce are added after the values are joined, so they reach the signature
        // only through signHash and not through sb.
        params.put("timestamp",timestamp);

        //添加 nonce 参数
        String nonce = StringUtil.randomString(10); //随机生成 10 位
        params.put("nonce",nonce);
        //加入md5进行加密
        try {
            // If MD5 is unavailable, the error is logged and no signature key is added, but
            // timestamp and nonce stay in the map.
            params.put("signature", MD5.md5(signHash(timestamp, nonce)+sb.toString()));
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(e);
        }

    }

    /**
     * 将时间戳和nonce加密
     * @param timeStamp
     * @param random
     * @return
     * @throws NoSuchAlgorithmException
     */
    private String signHash(String timeStamp,String random) throws NoSuchAlgorithmException {
        return MD5.md5("YOUR_SIGN_SALT"+timeStamp+random);
    }

    /**
     * 为统计数据添加手机系统信息
     * @param url
     * @param params
     */
    public void addStatistics(String url, HashMap<String, String> params){
        boolean isSign = false;
        // Statistics are added only to login.php requests that are not login_code or check_code
        // calls, and to any URL containing signup. For example, ".../login.php" gets them but
        // ".../login.php?m=check_code" does not.
        if ((!url.contains("login_code") && !url.contains("check_code") && url.contains("login.php"))
                || url.contains("signup")) {
            isSign = true;
        }
        if (isSign) {
            params.put("c_os_ver", Build.VERSION.RELEASE); // 设备版本号
            params.put("c_operator", PhoneUtil.getOperatorName(J_SDK.getContext()));// 运营商
            params.put("c_netype", PhoneUtil.getCurrentNetType(J_SDK.getContext()));//网络类型
            params.put("c_imeicode", PhoneUtil.getIMEI(J_SDK.getContext()));//手机IMEI
            // Stored values default to "0" when never saved, and the screen size is the one
            // VipCache.initLoginStatus stored.
            params.put("c_longitude", SharedPreferencesUtils.get("longitude", "0"));//经度
            params.put("c_latitude", SharedPreferencesUtils.get("latitude", "0"));//纬度
            params.put("c_phonetype", Build.MODEL); // 机型
            params.put("c_screenwidth", SharedPreferencesUtils.get("screenwidth", "0")); //分辨率宽
            params.put("c_screenheight", SharedPreferencesUtils.get("screenheight", "0")); //分辨率高
        }
    }
}
