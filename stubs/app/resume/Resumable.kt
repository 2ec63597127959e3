// Library name: a compiled coroutine's completion, Kotlin's Continuation of any value.
package app.resume

typealias Resumable = kotlin.coroutines.Continuation<Any?>
