/*
 * Call or SMS record with a timestamp and duration, whose natural ordering puts the newest first.
 */
package com.evsanix.crmcaller.data.entity;

/**
 * Description:    与联系人的通话与短信记录
 */
public class ContactRecordEntity implements Comparable<ContactRecordEntity> {

    public long create_time; //时间和年月日时分
    public int duration; //通话时间
    public int type; //(0只显示时间，1只显示内容，2时间和内容）
    public int sms_type; //短信类型

    // 按创建时间倒序排列
    @Override
    public int compareTo(ContactRecordEntity o) {
        // Comparing instead of subtracting keeps large time gaps from overflowing int. For
        // example, with times 100 and 200 the 100 record returns 1 against the 200 one, so 200
        // sorts first.
        if (o.create_time > this.create_time) {
            return 1;
        } else if (o.create_time < this.create_time) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ContactRecordEntity{");
        sb.append("create_time=").append(create_time);
        sb.append(", duration=").append(duration);
        sb.append(", type=").append(type);
        sb.append(", sms_type=").append(sms_type);
        sb.append('}');
        return sb.toString();
    }
}
