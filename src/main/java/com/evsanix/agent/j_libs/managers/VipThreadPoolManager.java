/*
 * Offers two process-wide executors behind a holder-based singleton. One runs submitted tasks one
 * at a time in submission order; the other runs them on a fixed number of threads in parallel.
 * Both queues are unbounded, so while the executors are running, tasks wait in the queue and are
 * not rejected.
 */
package com.evsanix.agent.j_libs.managers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VipThreadPoolManager {

    //串行单线程线程池
    private static final ExecutorService singleExecutor = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
            new ThreadPoolExecutor.AbortPolicy());
    //并带数量限制的线程池
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps the pool size to between 2 and 4: 1 CPU gives 2, 4 CPUs give 3, and 8 CPUs give 4.
     */
    private static final int poolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    private static final ExecutorService fixedExecutor = new ThreadPoolExecutor(poolSize, poolSize,
            0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
            new ThreadPoolExecutor.AbortPolicy());

    public static VipThreadPoolManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final VipThreadPoolManager instance = new VipThreadPoolManager();
    }

    //串行单线程线程池执行
    public void singleExecute(Runnable runnable) {
        // submit wraps the task in a Future that is discarded, so any exception the task throws
        // stays in that Future and is never reported.
        singleExecutor.submit(runnable);
    }

    //并带数量限制的线程池执行
    public void fixedExecute(Runnable runnable) {
        fixedExecutor.submit(runnable);
    }

}
