package com.evsanix.crmcaller.data.entity;

/**
 * Description:    联系人详情实体类
 */
public class ContactDetailEntity {

    public String cust_id = ""; // 会员ID
    public String name = ""; //姓名
    public String nick_name = ""; //昵称
    public String loc = ""; //所在城市
    public String subloc = ""; //户口所在地
    public String education = ""; //学历
    public String income = ""; //收入
    public String mobile = ""; //手机号
    public String sex = ""; //性别
    public String marriage = ""; //婚姻
    public String source = ""; //来源
    public String cust_type = ""; //客户类型
    public String photo = ""; //头像
    public int age; //年龄(0代表未填)
    public int height; //身高((0代表未填，只给一个大概范围，越大身高越高))
    public int show; //是否为顾客确认的联系人(0,为电话推出来可能的联系人，1为顾客主动提供的联系人)
    public long last_login; //上次登录时间
    public int vip_status; //VIP标记(0表示无标记，1表示标记)
    public String jy_get_avatar = ""; //是否能获取头像(0,不能，1能)
    public long register_time; //注册时间
    public long cv_next_visittime; //下次预约时间,没有预约是0
    public long assign_time; //获取顾客时间
    public long giveup_time; //放弃理由提交的时间, 即放弃时间;(0代表未放弃)
}
