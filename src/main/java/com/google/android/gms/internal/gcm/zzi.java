/*
 * Builds executors whose thread count is fixed here or by the caller. Each result is wrapped as
 * unconfigurable, so callers can't change the pool's settings.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class zzi implements zzf {
    zzi() {
    }

    @Override
    public final ExecutorService zzd(ThreadFactory threadFactory, int i) {
        // The int argument is ignored; this always yields a single-thread pool, passing 9 as the
        // unused last argument.
        return zzd(1, threadFactory, 9);
    }

    public final ScheduledExecutorService zze(int i, ThreadFactory threadFactory, int j) {
        // Both int arguments are ignored; the scheduled pool always has one core thread.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }

    public final ExecutorService zzd(int poolSize, ThreadFactory threadFactory, int i) {
        // Core and maximum size are equal, and the queue is unbounded, so extra tasks wait instead
        // of adding threads; a poolSize of zero throws IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        // Lets idle core threads end after 60 seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
