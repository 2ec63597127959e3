// Library names: the Compose runtime's ComposableLambda under composablelambdas (app.activitytemplate.ActivityTemplateFragment2):
// ComposableLambdaHolder(key, block, tracked) = composableLambdaInstance, ComposableLambdas.rememberLambda = rememberComposableLambda.
package composablelambdas

typealias ComposableLambdaHolder = androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambdaHolder(key: Int, block: Any, tracked: Boolean): ComposableLambdaHolder =
    composablelambda.ComposableLambda(key, block, tracked)

typealias ComposableLambdas = lambdas.ComposableLambdas
