/*
 * For each failed attempt paired with its count, returns either a timer to wait before another try
 * or an error to stop. A connection error fails at once as network-lost. Socket and generic
 * timeouts wait with a growing delay until the count passes the policy maximum. Every other error
 * is mapped to an ApiHttpException.
 */
package unnamed;

import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.rxjava.exception.RetryWhenNetworkException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class RetryOnErrorFunc implements Func1 {
    final RetryWhenNetworkException retryPolicy;

    public RetryOnErrorFunc(RetryWhenNetworkException policy) {
        retryPolicy = policy;
    }

    @Override
    public Object call(Object o) {
        return retryOrFail((RetryWhenNetworkException.RetryState) o);
    }

    public Observable<?> retryOrFail(RetryWhenNetworkException.RetryState attempt) {
        if (J_SDK.getConfig().logEnable) {
            RetryWhenNetworkException.RetryState.getThrowable(attempt).printStackTrace();
        }
        // This test comes first, so a ConnectException fails at once as network-lost and is never
        // retried.
        if (RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof ConnectException) {
            return Observable.error(new ApiHttpException(ApiHttpException.ERROR_NETWORK_LOST));
        } else if (RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof ConnectException || RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof SocketTimeoutException || RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof TimeoutException) {
            // With a maximum of 3, counts 1 to 3 wait and count 4 fails. For example, with a 1000
            // ms initial delay and a 500 ms step, count 1 waits 1000 ms and count 3 waits 2000 ms.
            if (RetryWhenNetworkException.RetryState.getRetryCount(attempt) >= RetryWhenNetworkException.getMaxRetries(retryPolicy) + 1) {
                // Once retries run out, the final error is mapped by the same rules as the
                // non-retryable path below.
                return RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof HttpException ? Observable.error(new ApiHttpException(ApiHttpException.ERROR_NETWORK_LOST))
                        :
                        RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof UnknownHostException ? Observable.error(new ApiHttpException(ApiHttpException.ERROR_NETWORK_LOST))
                                : RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof ApiHttpException ? Observable.error(RetryWhenNetworkException.RetryState.getThrowable(attempt)) :
                                Observable.error(new ApiHttpException(ApiHttpException.ERROR_UNKNOWN));
            }
            else {
                // wait the base delay plus one increment for every earlier attempt, then retry
                return Observable.timer(RetryWhenNetworkException.getInitialDelayMillis(retryPolicy) + (RetryWhenNetworkException.RetryState.getRetryCount(attempt) - 1) * RetryWhenNetworkException.getRetryDelayMillis(retryPolicy), TimeUnit.MILLISECONDS);
            }
        }
        // Non-timeout errors are not retried. HttpException and UnknownHostException both become
        // ERROR_NETWORK_LOST, an ApiHttpException is re-emitted unchanged, and anything else
        // becomes ERROR_UNKNOWN.
        return RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof HttpException ? Observable.error(new ApiHttpException(ApiHttpException.ERROR_NETWORK_LOST))
                : RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof UnknownHostException ? Observable.error(new ApiHttpException(ApiHttpException.ERROR_NETWORK_LOST))
                : RetryWhenNetworkException.RetryState.getThrowable(attempt) instanceof ApiHttpException ? Observable.error(RetryWhenNetworkException.RetryState.getThrowable(attempt)) : Observable.error(new ApiHttpException(ApiHttpException.ERROR_UNKNOWN));
    }
}
