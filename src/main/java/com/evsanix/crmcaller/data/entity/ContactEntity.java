package com.evsanix.crmcaller.data.entity;

/**
 * Description:    联系人(最近联系的客户)
 */
public class ContactEntity implements Comparable<ContactEntity> {

    public String cust_id = ""; //顾客ID
    public String name = ""; //顾客姓名
    public String nickname = ""; //昵称
    public String mobile = ""; //手机号
    public String photo = ""; //头像
    public String jyavatar = ""; //头像
    public int sex; //性别(1男)
    public int vip_status; //VIP状态
    public long ctime; //最后联系时间(秒)

    // 按最后联系时间倒序排列
    @Override
    public int compareTo(ContactEntity o) {
        return Long.compare(o.ctime, ctime);
    }
}
