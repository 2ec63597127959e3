// Library name: kotlinx.coroutines.CoroutineScope under the renamed name TaskScope.
package coroutine

typealias TaskScope = kotlinx.coroutines.CoroutineScope
