// Library name: kotlinx.coroutines' StateFlow (of any value) under flow.StateStream.
package flow

typealias StateStream = kotlinx.coroutines.flow.StateFlow<Any?>
