/*
 * One page of customer search results: the page number, the total match count and that page's rows
 * as DatalistBean, each with profile text, sex, last login and the VIP flag. Both toString methods
 * print fields for logging, but the row's toString leaves out nickname and mobile.
 */
package com.evsanix.crmcaller.data.entity;

import java.util.List;

/**
 * Description:    顾客搜索返回结果实体类
 */

public class CustomerEntity {

    public int page; //第几页
    public int count; //总条数
    /**
     * This has no initial value, so it stays null until set, and toString then prints null.
     */
    public List<DatalistBean> datalist; //返回结果

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("CustomerEntity{");
        sb.append("page=").append(page);
        sb.append(", count=").append(count);
        sb.append(", datalist=").append(datalist);
        sb.append('}');
        return sb.toString();
    }

    public static class DatalistBean {

        public String cust_id = ""; //会员ID
        public String true_name = ""; //真实姓名
        public String nickname = ""; //昵称
        public String marriage = ""; //婚姻
        public String income = ""; //收入
        /**
         * This is kept as text here, unlike the int age of ContactDetailEntity.
         */
        public String age = ""; //年龄(0代表未填)
        public String photo = ""; //普通头像地址
        public String mobile = ""; //手机号码
        public String jyavatar = ""; //缘分网头像地址
        public int sex; //性别
        public long last_login; //上次登录时间
        public int vip_status; //VIP标记(0表示无标记，1表示标记)

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("DatalistBean{");
            sb.append("cust_id='").append(cust_id).append('\'');
            sb.append(", true_name='").append(true_name).append('\'');
            sb.append(", sex=").append(sex);
            sb.append(", marriage='").append(marriage).append('\'');
            sb.append(", income='").append(income).append('\'');
            sb.append(", last_login=").append(last_login);
            sb.append(", age='").append(age).append('\'');
            sb.append(", photo='").append(photo).append('\'');
            sb.append(", jyavatar='").append(jyavatar).append('\'');
            sb.append(", vip_status=").append(vip_status);
            sb.append('}');
            return sb.toString();
        }
    }
}
