// Library name: Kotlin's function marker type (kotlin.Function) under the short name that app.compose.LambdaDispatcher2's
// (callback, flag, value, kind) constructor takes: kind 20 calls the callback as a (Any?) -> Any?.
package Cb

typealias g_2 = Function<Any?>
