// Library name: kotlinx.coroutines.CoroutineScope under the renamed name TaskScope.
package app.coroutine

typealias TaskScope = kotlinx.coroutines.CoroutineScope
