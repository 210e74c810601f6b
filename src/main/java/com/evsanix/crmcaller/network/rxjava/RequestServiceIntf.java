/*
 * Declares the CRM server's HTTP endpoints for Retrofit, which generates the implementation that
 * RequestService gets from VipNetManager and subscribes to. Each path is relative to the Retrofit
 * base URL and usually fixes the server action in its query string. Parameters become form fields
 * on the @FormUrlEncoded POSTs and query parameters on the GETs. Every method returns an RxJava
 * Observable, so nothing is sent until something subscribes. String-typed responses are left for
 * the caller to parse, while the rest arrive as BaseEntity wrappers.
 */
package com.evsanix.crmcaller.network.rxjava;

import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.ContactDetailEntity;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.data.entity.ContactRecordEntity;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.data.entity.ScheduleEntiy;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface RequestServiceIntf {
    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("login.php?action=login_aut")
    Observable<String> loginRequest(@Field("username") String userName, @Field("password") String pwd, @Field("uid") String uid, @Field("code") String code);

    /**
     * 获取手机号码
     */
    @FormUrlEncoded
    @POST("login.php?action=get_mobile")
    Observable<String> getMobileRequest(@Field("username") String userName);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("login.php?action=login_code")
    Observable<String> getMobileCodeRequest(@Field("username") String userName, @Field("uid") String uid);

    /**
     * 获取联系人
     */
    @GET("contact_person.php?action=list")
    Observable<BaseEntity<List<ContactEntity>>> getContactPersonRequest();

    /**
     * 获取更新信息
     *
     * @param action 操作
     */
    @FormUrlEncoded
    @POST("service.php?action=version")
    Observable<String> getUpdate(@Field("type") String action);

    /**
     * 打电话
     */
    @FormUrlEncoded
    @POST("phone.php?action=1")
    Observable<String> phoneCall(@Field("cust_id") String custID);

    /**
     * 我的
     */
    @FormUrlEncoded
    @POST("mypage.php?")
    Observable<String> getMypage(@Field("type") String aciton);

    /**
     * 最近联系人
     */
    @GET("contact_record.php?action=lastcontact")
    Observable<BaseEntity<List<ContactEntity>>> lastContact(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sms.php?action=send")
    Observable<String> sendMessage(@Field("cust_id") String custID, @Field("content") String content);

    /**
     * 获取短信列表
     */
    @GET("sms.php?action=readnew")
    Observable<BaseEntity<BaseMessage<List<MessageEntity>>>> getAllmessage(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取与某人的短信
     */
    @GET("sms.php?action=readlist")
    Observable<BaseEntity<BaseMessage<List<MessageEntity>>>> getSingmessage(@Query("cust_id") String custID, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 删除一条短信
     */
    @FormUrlEncoded
    @POST("sms.php?action=del")
    Observable<String> delMessage(@Field("cust_id") String cust_id, @Field("id") String id);

    /**
     * 删除所有短信
     */
    @GET("sms.php?action=delall")
    Observable<String> delallMessage(@Query("cust_id") String custID);

    /**
     * sendAppBreak
     */
    @FormUrlEncoded
    @POST("service.php?action=break")
    Observable<String> sendAppBreak(@FieldMap Map<String, String> param);

    /**
     * bindPush 推送绑定信息
     */
    @GET("push.php?action=set_pushid")
    Observable<String> bindPush();

    /**
     * 注销
     */
    @GET("logout.php")
    Observable<String> doLogout();

    /**
     * 名片详情
     */
    @GET("contact_person.php?action=detail")
    Observable<BaseEntity<ContactDetailEntity>> getContactDetail(@Query("cust_id") String custID);

    /**
     * 待办机会,公海丶未签库
     */
    @GET("customer_process.php?action=index")
    Observable<BaseEntity<CustomerEntity>> getSeaChance(@Query("page") int page, @Query("filter") String action);

    /**
     * 已签单客户
     */
    @GET("customer_bill.php?action=index")
    Observable<BaseEntity<CustomerEntity>> getSignCustomers(@Query("page") int page);

    /***
     * 电话丶预约库
     */
    @GET("customer_teleinvite.php?action=index")
    Observable<BaseEntity<CustomerEntity>> getPhoneChance(@Query("page") int page);

    /**
     * 客户
     * 历史子总计
     */
    @GET("customer_visit.php?action=get")
    Observable<String> getSubtotal(@Query("cust_id") String cust_id);

    /***
     * 面谈历史记录
     */
    @GET("customer_visit.php?action=getmeet")
    Observable<String> getMeetSubtotal(@Query("cust_id") String cust_id);

    /**
     * customer_visit.php?action=add
     * 添加子总计
     */
    @FormUrlEncoded
    @POST("customer_visit.php?action=add")
    Observable<String> addSubtotal(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("customer_visit.php?action=add")
    Observable<String> addSubTotal(
            @Field("cust_id") String cust_id,
            @Field("cv_content") String cv_content,
            @Field("cv_next_visittime") String cv_next_visittime,
            @Field("cust_type_new") String cust_type_new,
            @Field("cust_type_reason") String cust_type_reason);

    /**
     * 日程安排
     */
    @GET("customer_process.php?action=todayfollow")
    Observable<BaseEntity<ScheduleEntiy>> getSchedu(@QueryMap Map<String, Object> params);

    /**
     * 放弃客户
     * -1 = 放弃状态
     */
    @GET("customer_process.php?action=giveup")
    Observable<BaseEntity> giveUpCustomer(
            @Query("cust_id") String cust_id,
            @Query("cust_type_reason") String cust_type_reason,
            @Query("cust_type") String cust_type
    );

    /**
     *  sms预览
     * @param invite_time 预约时间
     * @param invite_address 预约地点
     */
    @GET("customer_visit.php?action=smspreview")
    Observable<BaseEntity> getSmsPreview(@Query("cust_id") String cust_id, @Query("invite_time") String invite_time, @Query("invite_address") String invite_address);

    /**
     *  获取联系记录
     */
    @GET("contact_person.php?action=cust_record")
    Observable<BaseEntity<List<ContactRecordEntity>>> getContactRecord(@Query("cust_id") String cust_id);

    /**
     * 我的客户,客户列表
     * @param page 页数
     */
    @GET("customer_process.php?action=index")
    Observable<BaseEntity<CustomerEntity>> getPhoto(@Query("page") int page);

    /**
     * 扫描二维码登录
     */
    @GET("login.php?action=login_qr_aut")
    Observable<String> loignQrRequest(@Query("randomcode") String randomcode, @Query("username") String userName);

    /**
     * 确认扫码登录
     */
    @GET("login.php?action=login_qr_confirm")
    Observable<String> loginQrConfirmRequest(@Query("randomcode") String randomcode, @Query("username") String userName);


    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url() String url);

    /**
     * 获取未读短信数量
     */
    @GET("sms.php?action=unreadnum")
    Observable<String> getSmsUnreadNum();

    /**
     * 发送页面访问
     */
    @FormUrlEncoded
    @POST("login.php?action=vist_url")
    Observable<String> sendApiVisitRequest(@FieldMap Map<String, Object> params);
}
