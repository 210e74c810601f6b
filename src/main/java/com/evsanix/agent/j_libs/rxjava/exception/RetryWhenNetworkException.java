/*
 * A retryWhen handler for RxJava 1 that pairs each upstream error with an attempt number and
 * passes each pair to RetryOnErrorFunc. The retry count and delays live on the instance and are
 * read through static getters. The defaults are 2 retries and 3000 ms for both the initial delay
 * and the retry delay.
 */
package com.evsanix.agent.j_libs.rxjava.exception;

import rx.Observable;
import rx.functions.Func1;

import unnamed.AttemptWrapFunc;
import unnamed.RetryOnErrorFunc;

/**
 * 网络请求重试策略<br/>
 * 通过RxJava操作符处理retry
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {

    //默认重试次数为2次
    private int maxRetries = 2;
    private long initialDelayMillis = 3000;
    private long retryDelayMillis = 3000;

    public static int getMaxRetries(RetryWhenNetworkException exception) {
        return exception.maxRetries;
    }

    public static long getInitialDelayMillis(RetryWhenNetworkException exception) {
        return exception.initialDelayMillis;
    }

    public static long getRetryDelayMillis(RetryWhenNetworkException exception) {
        return exception.retryDelayMillis;
    }

    public RetryWhenNetworkException() {
    }

    /**
     * The retry delay keeps its default of 3000 ms.
     */
    public RetryWhenNetworkException(int maxRetries, long initialDelayMillis) {
        this.maxRetries = maxRetries;
        this.initialDelayMillis = initialDelayMillis;
    }

    public RetryWhenNetworkException(int maxRetries, long initialDelayMillis, long retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.initialDelayMillis = initialDelayMillis;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        // zipWith can only pair as many errors as range supplies, so at most maxRetries + 1 errors
        // are paired; with the default of 2 they are numbered 1, 2 and 3.
        return observable.zipWith(Observable.range(1, maxRetries + 1), new AttemptWrapFunc(this))
                .flatMap(new RetryOnErrorFunc(this));
    }

    /**
     * Holds one error together with its attempt number.
     */
    public static class RetryState {

        private int retryCount;
        private Throwable throwable;

        public RetryState(Throwable throwable, int retryCount) {
            this.retryCount = retryCount;
            this.throwable = throwable;
        }

        public static Throwable getThrowable(RetryState state) {
            return state.throwable;
        }

        public static int getRetryCount(RetryState state) {
            return state.retryCount;
        }
    }

}
