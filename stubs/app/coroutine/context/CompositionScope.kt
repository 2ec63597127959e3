// Library name: the composition's CoroutineScope (rememberCoroutineScope's scope) under the name CompositionScope.
package app.coroutine.context

typealias CompositionScope = kotlinx.coroutines.CoroutineScope
