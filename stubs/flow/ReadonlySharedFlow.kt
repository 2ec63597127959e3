// Stand-in for kotlinx's internal ReadonlySharedFlow (a shared flow handed out read-only): a MutableSharedFlow is seen through asSharedFlow, any other flow as it is.
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

fun <T> ReadonlySharedFlow(flow: Flow<T>): Flow<T> = if (flow is MutableSharedFlow<T>) flow.asSharedFlow() else flow
