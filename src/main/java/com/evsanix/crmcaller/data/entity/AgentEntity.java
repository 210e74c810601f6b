/*
 * Serializable record of the logged-in agent's uid, token and sex, which VipCache stores as a
 * string. It also has helpers that keep the username (through DES) and the password (through AES)
 * in SharedPreferences, under keys ending in the base URL, so each server has its own saved login.
 */
package com.evsanix.crmcaller.data.entity;

import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.agent.j_libs.utils.encryption.AES;
import com.evsanix.agent.j_libs.utils.encryption.DES;
import com.evsanix.crmcaller.consts.NetApiConsts;

import java.io.Serializable;

/**
 * Description:    经纪人信息(账号登录之后，请求成功之后生成，之后会用到的数据做个保存)
 */
public class AgentEntity implements Serializable {
    public static final String KEY = "AGENT";
    public static final String USER_KEY = "username";
    public static final String PWD_KEY = "password";
    public static final String MOBILE_KEY = "mobile";
    /**
     * A fixed id lets copies serialized earlier still load in VipCache after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 7960202268084042834L;
    public String uid = ""; //用户ID
    public String token = ""; //用户识别号
    public String sex = ""; //性别

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("AgentEntity{");
        buffer.append("uid='").append(uid).append('\'');
        buffer.append(", token='").append(token).append('\'');
        buffer.append(", sex='").append(sex).append('\'');
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * 保存用户名
     *
     * @param user
     */
    public void save_username(String user) {
        SharedPreferencesUtils.save(AgentEntity.USER_KEY + NetApiConsts.BASE_URL, DES.encryptDataReversible(user));
    }

    /**
     * 取用户名
     *
     * @return
     */
    public String get_username() {
        // The same encryptDataReversible call used when saving is applied to the stored value to
        // get the name back.
        return DES.encryptDataReversible(SharedPreferencesUtils.get(AgentEntity.USER_KEY + NetApiConsts.BASE_URL, ""));
    }

    /**
     * 清除用户名
     */
    public void clear_username() {
        SharedPreferencesUtils.save(AgentEntity.USER_KEY + NetApiConsts.BASE_URL, "");
    }

    /**
     * 保存密码
     *
     * @param pwd
     */
    public void save_password(String pwd) {
        // Appending "" turns the encrypt result into text before it is saved.
        SharedPreferencesUtils.save(AgentEntity.PWD_KEY + NetApiConsts.BASE_URL, AES.encrypt(pwd) + "");
    }

    /**
     * 取密码
     *
     * @return
     */
    public String get_password() {
        return AES.decrypt(SharedPreferencesUtils.get(AgentEntity.PWD_KEY + NetApiConsts.BASE_URL, ""));
    }

    /**
     * 清除密码
     */
    public void clear_password() {
        SharedPreferencesUtils.save(AgentEntity.PWD_KEY + NetApiConsts.BASE_URL, "");
    }


}
