// Library name: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal) under the name that
// composition's importers use; a constructor call (key, block, tracked) is composableLambdaInstance.
package composition

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda

fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableContent =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
