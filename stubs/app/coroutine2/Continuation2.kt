package app.coroutine2

/** Library name: Kotlin's Continuation. */
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
