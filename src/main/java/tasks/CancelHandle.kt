package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The realtime config client's credentials step (dispatch.TaskRunnable kind 1, kind 11): once the
 * installation id and token tasks have both ended, a failed one fails the step with its exception;
 * otherwise the step's result is the pair (id, token) the stream opens with.
 */
class CancelHandle(
    @JvmField val owner: Any?,
    @JvmField val first: Task<*>,
    @JvmField val second: Task<*>,
    @JvmField val kind: Int,
) : Continuation<List<Task<*>>, Task<Any?>> {
    override fun then(task: Task<List<Task<*>>>): Task<Any?> {
        first.exception?.let { return Tasks.forException(it) }
        second.exception?.let { return Tasks.forException(it) }
        return Tasks.forResult(Pair(first.result, second.result))
    }
}
