package com.evsanix.crmcaller.data.entity;

/**
 * The server's reply envelope: code 1 is success, -1 an expired login.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
