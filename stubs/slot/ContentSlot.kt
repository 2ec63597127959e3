// Library name: Kotlin's three-argument function type (kotlin.jvm.functions.Function3) as the merged composable
// lambdas implement it (app.coroutine.ComposeSlotBlock: (p1, p2, p3) -> Any, handed to ComposableLambda and called
// as readString(a, b, c)).
package slot

typealias ContentSlot = Function3<Any?, Any?, Any?, Any>
