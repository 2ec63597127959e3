// Library name: kotlinx.coroutines' CoroutineDispatcher.
package scheduling

typealias DispatcherType = kotlinx.coroutines.CoroutineDispatcher
