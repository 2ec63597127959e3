// Library name: kotlinx-coroutines' MutableStateFlow (a state that holds one value and is a FlowCollector) under the name
// app.workout2.LoadWorkoutCoroutine and coroutines.ChainedCollector import from coil.request.
package coil.request

typealias ComposeSession = kotlinx.coroutines.flow.MutableStateFlow<Any?>
