/*
 * Calendar grid cell for a multi-type adapter. getItemType returns type, so MONTH_TYPE (0) and
 * DAY_TYPE (1) cells can use different layouts, and spanSize starts at one column.
 */
package com.evsanix.crmcaller.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description:    GridView中的日历相关实体类
 */

public class CalenderEntity implements MultiItemEntity {

    public static final int MONTH_TYPE = 0;
    public static final int DAY_TYPE = 1;

    public int type = MONTH_TYPE;
    public int day = 0;
    public int month = 0;
    public int year = 0;
    public int spanSize = 1;
    public boolean isSelect = false;

    @Override
    public int getItemType() {
        return type;
    }
}
