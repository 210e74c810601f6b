package com.evsanix.crmcaller.data.entity;

/**
 * Description:    版本更新信息
 */

public class VersionEntity {

    public String url = ""; //下载地址
    public String version = ""; //版本号
    public String isforce = "0"; //是否强制更新(1强制更新，0不强制更新)
    public String info = ""; //版本信息
    public String msg = ""; //更新信息

}
