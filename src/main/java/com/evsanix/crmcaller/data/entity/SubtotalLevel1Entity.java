/*
 * Second-tier row under SubtotalLevel0Entity in the follow-up list, holding visit, appointment,
 * expected meeting, question, contract and remark text. Every text field starts as "", and the
 * view type comes from type.
 */
package com.evsanix.crmcaller.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description:    跟进记录列表的第二级
 */

public class SubtotalLevel1Entity implements MultiItemEntity {

    public String visitSales = "";
    public String visitStore = "";
    public String visitTime = "";
    public String lastLoginTime = "";
    public String typeChange = "";
    public String nextTime = "";
    public String expectTime = "";
    public String expectPlace = "";
    public String visitPlace = "";
    public String customerQuestion = "";
    public String contractValue = "";
    public String remarks = "";
    /**
     * getItemType returns this value, so it selects the row layout. It is 0 unless set, which is
     * the same item type the level-0 rows report.
     */
    public int type;

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints every field, and empty text shows as ''.
        final StringBuffer sb = new StringBuffer("SubtotalLevel1Entity{");
        sb.append("visitSales='").append(visitSales).append('\'');
        sb.append(", visitStore='").append(visitStore).append('\'');
        sb.append(", visitTime='").append(visitTime).append('\'');
        sb.append(", lastLoginTime='").append(lastLoginTime).append('\'');
        sb.append(", typeChange='").append(typeChange).append('\'');
        sb.append(", nextTime='").append(nextTime).append('\'');
        sb.append(", expectTime='").append(expectTime).append('\'');
        sb.append(", expectPlace='").append(expectPlace).append('\'');
        sb.append(", visitPlace='").append(visitPlace).append('\'');
        sb.append(", customerQuestion='").append(customerQuestion).append('\'');
        sb.append(", contractValue='").append(contractValue).append('\'');
        sb.append(", remarks='").append(remarks).append('\'');
        sb.append(", type=").append(type);
        sb.append('}');
        return sb.toString();
    }
}
