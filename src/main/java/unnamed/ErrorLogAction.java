/*
 * An untyped Action1 that casts each item to Throwable and logs its message at error level under
 * the devlog tag.
 */
package unnamed;

import com.evsanix.agent.j_libs.utils.LogUtil;

import rx.functions.Action1;

public final class ErrorLogAction implements Action1 {
    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    public void logError(Throwable throwable) {
        LogUtil.e("devlog", throwable.getMessage());
    }
}
