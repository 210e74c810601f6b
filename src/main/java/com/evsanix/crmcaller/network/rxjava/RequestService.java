/*
 * Static entry points that start each CRM server request and route its result to a caller-supplied
 * RxJava Subscriber. The request methods fetch the Retrofit-backed RequestServiceIntf from the
 * VipNetManager singleton, build the matching Observable and hand it to subscribeRequest.
 * subscribeRequest adds retry handling, runs the call on the IO scheduler and delivers results on
 * the Android main thread. Subscribers passed in are registered with VipCache under the given
 * Context. Some methods fill parameters from VipCache's current agent, and bindPush and
 * sendApiVisitRequest can return without sending anything.
 */
package com.evsanix.crmcaller.network.rxjava;

import android.content.Context;

import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.rxjava.exception.RetryWhenNetworkException;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.ContactDetailEntity;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.data.entity.ContactRecordEntity;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.data.entity.ScheduleEntiy;
import com.evsanix.crmcaller.managers.VipNetManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ErrorLogAction;
import unnamed.NoOpAction;
import unnamed.SchedulersTransformer;

public class RequestService {
    /**
     * Shared tail of the request methods. A Retrofit Observable is cold, so the HTTP call starts
     * only when this method subscribes; each invocation therefore sends one request, plus any
     * retries. A null subscriber still sends the request but throws the result away.
     */
    private static <T> void subscribeRequest(Context context, Observable<T> observable, Subscriber<T> subscriber) {
        // Order matters here. retryWhen sits upstream of the scheduler operators, so a retry
        // resubscribes the network source on the IO thread. observeOn comes last, so onNext,
        // onError and onCompleted reach the subscriber on the main thread, where it may update
        // views. unsubscribeOn keeps unsubscription work off the main thread.
        Observable<T> target = observable.retryWhen(new RetryWhenNetworkException())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (subscriber != null) {
            target.subscribe(subscriber);
            // The subscriber is registered only after subscribe, while the request is already
            // under way on the IO thread. It goes into the collection VipCache returns for this
            // Context; the null branch below registers nothing.
            VipCache.getSubScriptionFromMap(context).add(subscriber);
        } else {
            // With no subscriber, emitted values go to NoOpAction and any error left after the
            // retries goes to ErrorLogAction. Because an onError action is supplied, RxJava never
            // takes its missing-error-handler path.
            target.subscribe(new NoOpAction(), new ErrorLogAction());
        }
    }

    /**
     * Returns a fresh SchedulersTransformer on each call, for use with Observable.compose. The
     * request methods in this class set their schedulers inside subscribeRequest instead.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new SchedulersTransformer();
    }

    /**
     * 登录
     */
    public static void loginRequest(Context context, Subscriber<String> subscribe, String userName, String pwd, String uid, String code) {
        // The four values go out as form fields of a POST. The response stays a raw String that
        // the subscriber must parse.
        Observable<String> observable = VipNetManager.getInstance().getRequestService().loginRequest(userName, pwd, uid, code);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 获取手机号码
     */
    public static void getMobileRequest(Context context, Subscriber<String> subscribe, String userName) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().getMobileRequest(userName);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 获取验证码
     */
    public static void getMobileCodeRequest(Context context, Subscriber<String> subscribe, String userName, String uid) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().getMobileCodeRequest(userName, uid);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 联系人
     */
    public static void getContactPersonRequest(Context context, Subscriber<BaseEntity<List<ContactEntity>>> subscribe) {
        Observable<BaseEntity<List<ContactEntity>>> observable = VipNetManager.getInstance().getRequestService().getContactPersonRequest();
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 获取更新信息
     */
    public static void getUpdate(Context context, Subscriber<String> subscribe, String action) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().getUpdate(action);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 打电话
     */
    public static void phoneCall(Context context, Subscriber<String> subscribe, String custID) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().phoneCall(custID);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 我的
     */
    public static void getMypage(Context context, Subscriber<String> subscribe, String type) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().getMypage(type);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 最近联系人
     */
    public static void lastContact(Context context, Subscriber<BaseEntity<List<ContactEntity>>> subscribe, int page, int pageSize) {
        Observable<BaseEntity<List<ContactEntity>>> observable = VipNetManager.getInstance().getRequestService().lastContact(page, pageSize);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 发送短信
     */
    public static void sendMessage(Context context, Subscriber<String> subscribe, String custID, String content) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().sendMessage(custID, content);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 获取短信列表
     */
    public static void getAllmessage(Context context, Subscriber<BaseEntity<BaseMessage<List<MessageEntity>>>> subscribe, int page, int pageSize) {
        Observable<BaseEntity<BaseMessage<List<MessageEntity>>>> observable = VipNetManager.getInstance().getRequestService().getAllmessage(page, pageSize);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 获取与某人的短信
     */
    public static void getSingmessage(Context context, Subscriber<BaseEntity<BaseMessage<List<MessageEntity>>>> subscribe, String custID, int page, int pageSize) {
        Observable<BaseEntity<BaseMessage<List<MessageEntity>>>> observable = VipNetManager.getInstance().getRequestService().getSingmessage(custID, page, pageSize);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 删除一条短信
     */
    public static void delMessage(Context context, Subscriber<String> subscribe, String custID, String id) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().delMessage(custID, id);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 删除所有短信
     */
    public static void delallMessage(Context context, Subscriber<String> subscribe, String custID) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().delallMessage(custID);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * sendAppBreak
     */
    public static void sendAppBreak(Context context, Subscriber<String> subscribe, Map<String, String> param) {
        // Each map entry becomes one form field of the POST body, so the caller decides the field
        // names.
        Observable<String> observable = VipNetManager.getInstance().getRequestService().sendAppBreak(param);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 推送绑定信息
     */
    public static void bindPush(Context context, Subscriber<String> subscribe) {
        //如果没登录就直接退出
        if (!Util.isBlankString(J_SDK.getConfig().getBaiduChannelId()) && !Util.isBlankString(VipCache.getAgent().uid)
                && !Util.isBlankString(VipCache.getAgent().toString())) {
            // Reached only when the push channel id, the agent uid and the agent's string form are
            // all non-blank. Otherwise the method returns without a request, and the subscriber is
            // neither notified nor registered with VipCache, so callers must not wait on it. The
            // request itself carries no parameters from this side.
            Observable<String> observable = VipNetManager.getInstance().getRequestService().bindPush();
            subscribeRequest(context, observable, subscribe);
        }
    }

    /**
     * 注销
     */
    public static void doLogout(Context context, Subscriber<String> subscribe) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().doLogout();
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 名片详情
     */
    public static void getContactDetail(Context context, Subscriber<BaseEntity<ContactDetailEntity>> subscribe, String custID) {
        Observable<BaseEntity<ContactDetailEntity>> observable = VipNetManager.getInstance().getRequestService().getContactDetail(custID);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 待办机会,公海丶未签库
     */
    public static void getMyOrSeaChance(Context context, Subscriber<BaseEntity<CustomerEntity>> subscribe, int page, String filter) {
        // Uses the same customer_process.php index endpoint as getMessPhoto, adding filter as a
        // query parameter to pick the subset listed. Retrofit leaves a null filter out of the
        // query.
        Observable<BaseEntity<CustomerEntity>> observable = VipNetManager.getInstance().getRequestService().getSeaChance(page, filter);
        subscribeRequest(context, observable, subscribe);
    }

    /***
     * 电话丶预约库
     */
    public static void getPhoneChance(Context context, Subscriber<BaseEntity<CustomerEntity>> subscribe, int page) {
        Observable<BaseEntity<CustomerEntity>> observable = VipNetManager.getInstance().getRequestService().getPhoneChance(page);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 已签单客户
     */
    public static void getSignCustomers(Context context, Subscriber<BaseEntity<CustomerEntity>> subscribe, int page) {
        Observable<BaseEntity<CustomerEntity>> observable = VipNetManager.getInstance().getRequestService().getSignCustomers(page);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 客户
     * 历史子总计
     */
    public static void getSubtotal(Context context, Subscriber<String> subscribe, String cust_id) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().getSubtotal(cust_id);
        subscribeRequest(context, observable, subscribe);
    }

    /***
     * 面谈历史记录
     */
    public static void getMeetSubtotal(Context context, Subscriber<String> subscribe, String cust_id) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().getMeetSubtotal(cust_id);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 添加子总计
     */
    public static void addSubtotal(Context context, Subscriber<String> subscribe, Map<String, Object> params) {
        // Each map entry is sent as a form field, so the keys must match the server's field names,
        // such as cust_id or cv_content.
        Observable<String> observable = VipNetManager.getInstance().getRequestService().addSubtotal(params);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 日程安排
     */
    public static void getSchedu(Context context, Subscriber<BaseEntity<ScheduleEntiy>> subscribe, Map<String, Object> params) {
        // Each map entry becomes a query parameter appended after the fixed action of the schedule
        // endpoint.
        Observable<BaseEntity<ScheduleEntiy>> observable = VipNetManager.getInstance().getRequestService().getSchedu(params);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 放弃客户
     * -1 = 放弃状态
     */
    public static void giveUpCustomer(Context context, Subscriber<BaseEntity> subscribe, String cust_id, String cust_type_reason) {
        // The fixed "-1" goes out as the cust_type query parameter next to cust_id and the reason,
        // so this method cannot send any other type.
        Observable<BaseEntity> observable = VipNetManager.getInstance().getRequestService().giveUpCustomer(cust_id, cust_type_reason, "-1");
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * sms预览
     *
     * @param invite_time    预约时间
     * @param invite_address 预约地点
     */
    public static void getSmsPreview(Context context, Subscriber<BaseEntity> subscribe, String cust_id, String invite_time, String invite_address) {
        Observable<BaseEntity> observable = VipNetManager.getInstance().getRequestService().getSmsPreview(cust_id, invite_time, invite_address);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 获取联系记录
     */
    public static void getContactRecord(Context context, Subscriber<BaseEntity<List<ContactRecordEntity>>> subscribe, String cust_id) {
        Observable<BaseEntity<List<ContactRecordEntity>>> observable = VipNetManager.getInstance().getRequestService().getContactRecord(cust_id);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 我的客户,客户列表
     */
    public static void getMessPhoto(Context context, Subscriber<BaseEntity<CustomerEntity>> subscribe, int page) {
        // Same endpoint as getMyOrSeaChance, but it sends only page and no filter parameter.
        Observable<BaseEntity<CustomerEntity>> observable = VipNetManager.getInstance().getRequestService().getPhoto(page);
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 扫描二维码登录
     */
    public static void loignQrRequest(Context context, Subscriber<String> subscribe, String randomcode) {
        // The username is read from VipCache's current agent when the call is made rather than
        // passed in, so the QR login is tied to whichever agent is cached. randomcode and username
        // go out as query parameters.
        Observable<String> observable = VipNetManager.getInstance().getRequestService().loignQrRequest(randomcode, VipCache.getAgent().get_username());
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 确认扫码登录
     */
    public static void loginQrConfirmRequest(Context context, Subscriber<String> subscribe, String randomcode) {
        // Uses the same cached-agent username as loignQrRequest, so confirmation is sent for that
        // same agent.
        Observable<String> observable = VipNetManager.getInstance().getRequestService().loginQrConfirmRequest(randomcode, VipCache.getAgent().get_username());
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 获取未读短信数量
     */
    public static void getSmsUnreadNum(Context context, Subscriber<String> subscribe) {
        Observable<String> observable = VipNetManager.getInstance().getRequestService().getSmsUnreadNum();
        subscribeRequest(context, observable, subscribe);
    }

    /**
     * 发送页面访问
     */
    public static void sendApiVisitRequest(Context context, Subscriber<String> subscribe, String url) {

        // All of the work, including building the map, sits inside the try. Any exception, such as
        // the checked UnsupportedEncodingException that URLEncoder.encode declares, or a null url,
        // ends the method silently: no request is sent and the subscriber gets no callback.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("app_type", "1");
            // Percent-encodes the page URL as UTF-8 before it goes into the form map. For example,
            // "a b/c" becomes "a+b%2Fc".
            map.put("url", URLEncoder.encode(url, "utf-8"));
            // emp_id comes from the cached agent's uid, and app_type is always the string "1".
            map.put("emp_id", VipCache.getAgent().uid);
            Observable<String> observable = VipNetManager.getInstance().getRequestService().sendApiVisitRequest(map);
            subscribeRequest(context, observable, subscribe);
        } catch (Exception e) {
        }
    }
}
