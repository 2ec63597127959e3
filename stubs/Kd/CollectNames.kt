// Stands in for Compose runtime's collectAsState block in compiled form (Kd.e_2, kind 6): collects the flow into
// the produce scope's value, in the context that withContext gives it.
@file:Suppress("UNCHECKED_CAST")

package Kd

import M0.R0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class e_2(
    private val first: Any?,
    private val second: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (first as Flow<Any?>).collect(R0_2(second, 0))
    }
}
