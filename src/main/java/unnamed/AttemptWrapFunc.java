/*
 * Adapts the untyped RxJava Func2 into a typed call: call casts its two arguments and toAttempt
 * builds the RetryState from them.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.RetryWhenNetworkException;

import rx.functions.Func2;

/**
 * Pairs each error with its attempt number, producing the RetryState that RetryOnErrorFunc
 * reads.
 */
public class AttemptWrapFunc implements Func2 {
    final RetryWhenNetworkException retryPolicy;

    public AttemptWrapFunc(RetryWhenNetworkException policy) {
        retryPolicy = policy;
    }

    @Override
    public Object call(Object throwable, Object attempt) {
        // These casts are unchecked, so a first argument that is not a Throwable or a second that
        // is not an Integer throws ClassCastException.
        return toAttempt((Throwable) throwable, (Integer) attempt);
    }

    public RetryWhenNetworkException.RetryState toAttempt(Throwable throwable, Integer attempt) {
        return new RetryWhenNetworkException.RetryState(throwable, attempt);
    }
}
