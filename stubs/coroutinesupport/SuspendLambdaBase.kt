// Stands in for Kotlin's internal SuspendLambda (kotlin.coroutines.jvm.internal), which a Kotlin class can't extend with
// its create(value, completion) / invokeSuspend(result) in the compiled form the app's player loaders are written in
// (they also hold a `context` field, which a Kotlin Continuation can't). It holds its arity and completion; a coroutine
// builder handed such a loader as a suspend block calls its Function2 invoke, which runs create + invokeSuspend (the
// loaders' bodies don't suspend).
package coroutinesupport


abstract class SuspendLambdaBase(val arity: Int, val completion: Any?) {
    abstract fun create(value: Any?, completion: Any): Any

    abstract fun invokeSuspend(result: Any?): Any?
}
