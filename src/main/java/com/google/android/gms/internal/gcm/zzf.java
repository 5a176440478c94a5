/*
 * Declares three executor factories, each taking a thread factory and int arguments; zze returns a
 * scheduled executor.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

interface zzf {
    ExecutorService zzd(ThreadFactory threadFactory, int i);

    ExecutorService zzd(int poolSize, ThreadFactory threadFactory, int i);

    ScheduledExecutorService zze(int i, ThreadFactory threadFactory, int j);
}
