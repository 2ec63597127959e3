/*
 * Creates two shared static thread pools on first class load: a compute pool with a CPU-sized core
 * and an unbounded queue, and an elastic I/O pool. Both use named threads and a 60-second
 * keep-alive.
 */
package app.task2;

import android.os.Handler;

import app.mainthread.MainThreadHelper;

import app.util4.NamedThreadFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutors {

    public static final ThreadPoolExecutor computeExecutor;
    public static final ThreadPoolExecutor ioExecutor;

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Core size is cpuCount + 1 clamped to 2..4: 1 CPU gives 2, 2 CPUs give 3, 8 CPUs give 4;
        // maxPoolSize is then 2 * core + 1, for example 9.
        int corePoolSize = Math.max(2, Math.min(cpuCount + 1, 4));
        int maxPoolSize = corePoolSize * 2 + 1;
        long keepAliveSeconds = 60L;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Unbounded queue: when all core threads are busy, compute tasks wait here instead of
        // being rejected.
        BlockingQueue workQueue = new LinkedBlockingQueue();
        computeExecutor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                timeUnit,
                workQueue,
                new NamedThreadFactory("TaskExecutor core #", 2)
        );
        // No core threads and a SynchronousQueue: each I/O task goes straight to an idle thread or
        // a new one and never waits in a queue; idle threads end after 60 seconds.
        ioExecutor = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                keepAliveSeconds,
                timeUnit,
                new SynchronousQueue(),
                new NamedThreadFactory("TaskExecutor io #", 2)
        );
        // Loads the main-thread handler holder together with the executors.
        Handler mainHandler = MainThreadHelper.INSTANCE.getMainHandler();
    }


}
