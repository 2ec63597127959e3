// Stand-in for kotlinx flow's SafeCollector (internal): the context the collection runs in.
package flow

import kotlin.coroutines.CoroutineContext

class SafeCollector(val collectContext: CoroutineContext)
