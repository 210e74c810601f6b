/*
 * Message summary for one customer: unread count, the customer's id, name and confirmation flag,
 * and an sms payload whose type T is chosen by the caller.
 */
package com.evsanix.crmcaller.data.entity;

public class BaseMessage<T> {

    public String alluncount = ""; //未读消息数量
    public T sms; //往来短信内容
    public String cus_id = ""; //顾客ID;
    public String name = ""; //顾客姓名
    public String show = ""; //是否是经过中介确认的联系人(0,否，1，是)

    @Override
    public String toString() {
        return "BaseMessage{" +
                "alluncount='" + alluncount + '\'' +
                ", sms=" + sms +
                ", cus_id='" + cus_id + '\'' +
                ", name='" + name + '\'' +
                ", show='" + show + '\'' +
                '}';
    }
}
