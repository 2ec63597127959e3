// Library name: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal) under the name that
// composable's importers use; a constructor call (key, block, tracked) is composableLambdaInstance.
package composable

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda

fun ComposableBlock(key: Int, block: Any, tracked: Boolean): ComposableBlock =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
