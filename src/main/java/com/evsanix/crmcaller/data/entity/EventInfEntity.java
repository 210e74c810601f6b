/*
 * Generic event holder, in which the int id says which event it is and obj carries any payload.
 */
package com.evsanix.crmcaller.data.entity;

/**
 * Description:    日历选择事件使用接口,adapter中监听GridView,放弃理由输入框监听
 */
public class EventInfEntity {

    public int id = 0;
    public Object obj;
}
