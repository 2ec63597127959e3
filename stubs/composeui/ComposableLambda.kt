// Library name: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal) under the name that
// composeui's importers use; a constructor call (key, block, tracked) is composableLambdaInstance.
package composeui

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
