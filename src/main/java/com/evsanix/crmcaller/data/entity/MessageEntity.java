/*
 * Holds one SMS conversation, or one message within it, together with customer details. Instances
 * order newest first by ctime, so a sorted list shows the latest at the top.
 */
package com.evsanix.crmcaller.data.entity;

/**
 * Description:    短信(收件箱的会话或会话中的一条)
 */
public class MessageEntity implements Comparable<MessageEntity> {

    public String cust_id = ""; //顾客ID
    public String name = ""; //顾客姓名
    public String nickname = ""; //昵称
    public String content = ""; //内容
    public long ctime; //时间(秒)
    public String uncount = ""; //未读数量
    public String photo = ""; //头像
    public String jyavatar = ""; //头像
    public String sex = ""; //性别("男"/"女")
    public int vip_status; //VIP状态
    public String type = ""; //"2"为顾客发来的

    public String getCust_id() {
        return cust_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    // 按时间倒序排列
    @Override
    public int compareTo(MessageEntity o) {
        // The arguments are swapped to reverse the order: ctime 200 sorts before 100, and equal
        // times compare as 0. Long.compare avoids the overflow that subtracting and casting to int
        // could hit.
        return Long.compare(o.ctime, ctime);
    }
}
