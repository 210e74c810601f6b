/*
 * Runtime exception for API failures, plus helpers that turn an error code into a Chinese message
 * for the user and show it in a long Toast using J_SDK's context.
 */
package com.evsanix.agent.j_libs.rxjava.exception;

import android.widget.Toast;

import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.utils.Util;

public class ApiHttpException extends RuntimeException {

    public ApiHttpException(String message) {
        super(message);
    }

    /**404-->请求页面不存在*/
    public static final String ERROR_PAGE_NOT_FOUND = "404";
    /**500-->服务器错误*/
    public static final String ERROR_SERVER_ERROR = "500";
    /**99-->网络错误*/
    public static final String ERROR_NETWORK_LOST = "99";
    /**100-->未知错误*/
    public static final String ERROR_UNKNOWN = "100";

    /**
     * Known codes map to fixed messages. Any other non-blank string is returned as is, so a server
     * message passes straight through, and a blank one becomes a generic message. A null code
     * throws NullPointerException, because a switch on a null String does.
     */
    public static String getApiExceptionMessage(String code) {
        switch (code) {
            case ERROR_PAGE_NOT_FOUND://请求页面不存在
                code = "请求页面不存在";
                break;
            case ERROR_SERVER_ERROR://服务器错误
                code = "服务器请求失败";
                break;
            case ERROR_NETWORK_LOST://网络错误
                code = "网络错误,请检查网络";
                break;
            case ERROR_UNKNOWN://未知错误
                code = "未知错误";
                break;
            default:
                if (Util.isBlankString(code)) {
                    code = "其他错误";
                }
                break;
        }
        return code;
    }

    public static void showErrorToast(String errorCode) {
        String errorMsg = getApiExceptionMessage(errorCode);
        Toast.makeText(J_SDK.getContext(), errorMsg, Toast.LENGTH_LONG).show();
    }
}
