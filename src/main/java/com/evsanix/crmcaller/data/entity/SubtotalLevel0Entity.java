/*
 * Top row of the follow-up record list. It is an expandable item whose children are
 * SubtotalLevel1Entity rows, and it carries a time and a content line.
 */
package com.evsanix.crmcaller.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description:    跟进记录列表的第一级
 */

public class SubtotalLevel0Entity extends AbstractExpandableItem<SubtotalLevel1Entity> implements MultiItemEntity {

    public String time; //进入经纪人业务下的时间或者跟进一级展示时间或者叮当一级展示时间
    public String content; //跟进一级内容

    @Override
    public int getLevel() {
        // Level 0 marks the outermost tier, and the item type is fixed at 0 for every row of this
        // class.
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SubtotalLevel0Entity{");
        sb.append("time='").append(time).append('\'');
        sb.append(", content='").append(content).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
