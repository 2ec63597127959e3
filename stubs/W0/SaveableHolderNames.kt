// Library name: runtime-saveable's SaveableStateHolder under W0.c_2 (app.compose3.LambdaDispatcher kind 28).
package W0

typealias c_2 = androidx.compose.runtime.saveable.SaveableStateHolder
