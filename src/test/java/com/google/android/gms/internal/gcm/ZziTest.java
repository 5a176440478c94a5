/*
 * Counts the threads each zzi factory method creates, through a thread factory that increments a
 * counter, while running short tasks.
 */
package com.google.android.gms.internal.gcm;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ZziTest {
    private final AtomicInteger threads = new AtomicInteger();
    private final ThreadFactory factory = r -> {
        threads.incrementAndGet();
        return new Thread(r);
    };

    private int threadsFor(ExecutorService executor) throws Exception {
        // Reset before each executor so counts don't accumulate across checks.
        threads.set(0);
        // Tasks run one at a time, each awaited, so the count shows threads created up to the
        // pool's size, not threads needed at once.
        for (int i = 0; i < 3; i++) {
            executor.submit(() -> { }).get();
        }
        executor.shutdown();
        return threads.get();
    }

    @Test
    public void poolSizesFollowTheFactoryMethod() throws Exception {
        zzf zzf = new zzi();
        assertEquals(1, threadsFor(zzf.zzd(factory, 4)));
        assertEquals(2, threadsFor(zzf.zzd(2, factory, 0)));
        threads.set(0);
        zzf.zze(4, factory, 0).schedule(() -> { }, 1, TimeUnit.MILLISECONDS).get();
        assertEquals(1, threads.get());
    }
}
