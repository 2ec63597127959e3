/*
 * Holds one shared ThreadPoolExecutor, built once in the static initializer and sized from the
 * processor count.
 */
package app.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {

    public static final ThreadPoolExecutor executor;
    static {
        BlockingQueue queue;
        int cores;
        cores = Runtime.getRuntime().availableProcessors();
        TimeUnit unit;
        queue = new LinkedBlockingDeque();
        unit = TimeUnit.SECONDS;
        // With 4 processors this gives 5 core threads, at most 9, and idle extras end after 1
        // second. The queue is unbounded, so threads past the core count start only if the queue
        // refuses a task.
        executor = new ThreadPoolExecutor(cores +1, 2 * cores + 1, 1L, unit, queue, new PendingDeepLink());
    }

}
