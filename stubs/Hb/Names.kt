@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Library names: kotlin.coroutines.jvm.internal under short names (i_2 SuspendLambda, c_2
// ContinuationImpl, d_2 CoroutineStackFrame). The first two are internal to Kotlin: a Kotlin subclass
// suppresses INVISIBLE_REFERENCE, as the project's other hand-written coroutine classes do; Java
// extends the real names.
package Hb

typealias i_2 = kotlin.coroutines.jvm.internal.SuspendLambda
typealias c_2 = kotlin.coroutines.jvm.internal.ContinuationImpl
typealias d_2 = kotlin.coroutines.jvm.internal.CoroutineStackFrame
