// Library name: kotlinx.coroutines.CoroutineScope under the renamed name TaskScope.
package jobs

typealias TaskScope = kotlinx.coroutines.CoroutineScope
