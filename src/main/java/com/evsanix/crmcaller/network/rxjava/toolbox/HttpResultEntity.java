/*
 * Envelope shape shared by API responses: status code, message, login token and a typed payload
 * under data or record.
 */
package com.evsanix.crmcaller.network.rxjava.toolbox;

public class HttpResultEntity<T> {

    /**
     * 响应异常code
     */
    public String code = "";

    /**
     * 响应异常message
     */
    public String msg = "";

    /**
     * 返回登录唯一标识
     */
    public String token = "";

    /**
     * 响应数据模版
     */
    public T data;

    public T record;


    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append("code=").append(code).append(" msg=").append(msg).append(" token=").append(token);

        // A null payload is left out of the text, while code, msg and token always appear and
        // default to empty strings.
        if (data != null) {
            sb.append(" data:").append(data.toString());
        }

        if (record != null) {
            sb.append(" record:").append(record.toString());
        }

        return sb.toString();
    }
}
