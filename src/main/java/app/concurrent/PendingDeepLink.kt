package app.concurrent

import java.util.concurrent.ThreadPoolExecutor

/**
 * The background pool's policy for a task it can't take (BackgroundExecutor's ThreadPoolExecutor; its queue is unbounded,
 * so this happens only once the pool is shut down): the task runs on the caller's thread unless the pool is shut down,
 * as the JDK's caller-runs policy does (nothing else tells the policy).
 */
class PendingDeepLink : ThreadPoolExecutor.CallerRunsPolicy()
