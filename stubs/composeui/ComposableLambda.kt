// Library name: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal) under the name that
// composeui's importers use; a constructor call (key, block, tracked) is composableLambdaInstance.
package composeui

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

/** The same runtime class under the name ActivityTemplateFragment imports (its content's holder). */
typealias ComposeContentLambda = androidx.compose.runtime.internal.ComposableLambda

fun ComposeContentLambda(key: Int, block: Any, tracked: Boolean): ComposeContentLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
