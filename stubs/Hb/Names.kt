// Library names: kotlin.coroutines.jvm.internal under short names (Hb.i_2 SuspendLambda and
// Hb.c_2 ContinuationImpl are internal to Kotlin: Java extends them by their real names).
package Hb

typealias d_2 = kotlin.coroutines.jvm.internal.CoroutineStackFrame
