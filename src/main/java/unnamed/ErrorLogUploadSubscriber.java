/*
 * Receives the result of an error log upload. On success it logs the response and clears the
 * "sp_log" preferences; on failure it only logs.
 */
package unnamed;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;

import rx.Subscriber;

public final class ErrorLogUploadSubscriber extends Subscriber {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Nothing is cleared on failure, so the stored log stays in place.
        LogUtil.e("J_NET","错误日志上传失败:"+e.getMessage());

    }

    @Override
    public void onNext(Object o) {
        // A value that is not a String throws ClassCastException.
        handleUploadResult((String)o);
    }

    public void handleUploadResult(String result)
    {

        LogUtil.e("J_NET","错误日志上传成功:"+result);

        SharedPreferencesUtils.clearSP("sp_log");
    }
}
