// Job parts under the names app.compose.ComposeLambda kind 25 (flow's SafeCollector context check, merged) uses: JobKey is
// Job's context key; JobSupport.parentHandleUpdater and ChildHandle stand in for JobSupport's internal parent handle,
// read through the public Job.parent.
package coroutines

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object JobKey {
    @JvmField val INSTANCE: CoroutineContext.Key<Job> = Job
}

class ChildHandle(val parent: Job?)

object JobSupport {
    val parentHandleUpdater = ParentHandles()

    class ParentHandles {
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Job): ChildHandle? = job.parent?.let { ChildHandle(it) }
    }
}
