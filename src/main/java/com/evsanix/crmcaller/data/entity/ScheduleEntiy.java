/*
 * Customer list for the home page and search results, with the paging fields page, count, begin
 * and limit. Its rows are DatalistBean entries holding each customer's profile text, with times
 * stored as longs.
 */
package com.evsanix.crmcaller.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:    进入主页以及搜索后返回的顾客列表
 */
public class ScheduleEntiy {

    public String avatar = "";
    public String age = "";
    public String incoming = "";
    public String marriageState = "";
    public String lastLoginTime = "";
    public String nick = "";
    public String uid = "";
    public String mobile = "";
    public boolean vip;
    public int gender;
    public int page;
    public int count;
    public int begin;
    public int limit;
    /**
     * This starts as an empty list, so a fresh instance can be iterated without a null check,
     * unlike CustomerEntity.datalist.
     */
    public List<DatalistBean> datalist = new ArrayList<>();

    /**
     * Text fields default to "" and numbers to 0, so an unset field reads as empty or zero rather
     * than null.
     */
    public static class DatalistBean {

        public String cust_id = ""; //顾客ID
        public String nickname = ""; //顾客昵称
        public String true_name = ""; //顾客姓名
        public String height = ""; //顾客身高
        public String education = ""; //顾客教育程度
        public String income = ""; //顾客收入
        public String marriage = ""; //顾客婚姻状态
        public String cust_type = ""; //顾客类型(普通/新人礼包)
        public String provinceid = ""; //顾客住址
        public String photo = ""; //顾客头像
        public String uid = ""; //顾客UID
        public String source = ""; //顾客来源
        public String age = ""; //顾客年龄
        public String jyavatar = ""; //顾客缘分网头像
        public String jid = ""; //缘分网ID
        public String mobile = ""; //手机号码
        public int sex; //顾客性别
        public int vip_status; //VIP标记
        public long assign_time; //获取顾客时间
        public long cv_visittime; //计划见面时间
        public long in_time; //进入网站时间
        public long register_time; //顾客注册时间
        public long birthday; //顾客生日
        public long cust_last_login; //顾客最后一次登录时间
    }
}
