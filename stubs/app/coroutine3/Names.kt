@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Library names: Kotlin's coroutine base classes (internal to Kotlin: a Kotlin subclass suppresses
// INVISIBLE_REFERENCE, as the project's other hand-written coroutine classes do; Java extends the real names).
package app.coroutine3

typealias SuspendLambda = kotlin.coroutines.jvm.internal.SuspendLambda
