// Stands in for kotlinx-coroutines' internal DefaultIoScheduler (the dispatcher behind Dispatchers.IO): INSTANCE hands on
// to Dispatchers.IO.
package schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoScheduler {
    val INSTANCE: CoroutineDispatcher get() = Dispatchers.IO
}
