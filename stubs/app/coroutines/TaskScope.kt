// Library name: kotlinx.coroutines.CoroutineScope under the renamed name TaskScope.
package app.coroutines

typealias TaskScope = kotlinx.coroutines.CoroutineScope
