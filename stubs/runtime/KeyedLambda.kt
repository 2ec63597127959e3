// Library name: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal) under the name
// that app.deeplink.DeepLinkHandler2 uses; a constructor call (key, block, tracked) is composableLambdaInstance.
package runtime

typealias KeyedLambda = androidx.compose.runtime.internal.ComposableLambda

fun KeyedLambda(key: Int, block: Any, tracked: Boolean): KeyedLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
