package app.coroutine5;

/**
 * Holds no state; construction allocates a ThreadLocal and drops it.
 */
public final class ThreadLocalHolder {
   public ThreadLocalHolder() {
      // the created ThreadLocal is not kept
      new ThreadLocal<>();
   }
}
