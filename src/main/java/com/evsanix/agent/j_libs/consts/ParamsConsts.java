package com.evsanix.agent.j_libs.consts;

/**
 * 用于存储链接参数中对应修饰
 * */
public class ParamsConsts {

    /**纬度*/
    public static final String LATITUDE = "latitude";
    /**经度*/
    public static final String LONGITUDE = "longitude";
}
