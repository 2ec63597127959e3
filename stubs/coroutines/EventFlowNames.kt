// Library names: kotlinx.coroutines' BufferOverflow and MutableSharedFlow (its internal SharedFlowImpl as EventFlowImpl)
// under the names app.ui.text.TextInputBridge's input channel uses.
package coroutines

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias EventFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
typealias EventFlowImpl = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
