// Library names: Compose runtime's produceState pieces under M0: ProduceStateScope. R0_2 stands in for the
// runtime's collectAsState collector (kind 0: each value the flow emits becomes the produce scope's value).
@file:Suppress("UNCHECKED_CAST")

package M0

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class R0_2(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as ProduceStateScope<Any?>).value = value
    }
}
