/*
 * Runs action from a coroutine after one suspension step, implemented directly as a SuspendLambda.
 * For each call, invoke makes a fresh copy through create and runs invokeSuspend on it, and
 * invokeSuspend moves through label 0 and 1. The scope given to invoke is kept in the scope field
 * so the copy can check it again after resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.compose.lambda

import kotlinx.coroutines.CoroutineScope
import app.coroutine.context.F_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Waits 160 ms and then runs [action] if the scope is still active.
 */
class DelayedInvoke(
    @JvmField val action: () -> Unit,
    completion: Continuation<*>?,
    @JvmField val onClick: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * label is 0 before the first run and 1 once the call to F_2.n has been made; any other value
     * makes invokeSuspend throw.
     */
    @JvmField
    var label = 0

    @JvmField
    var scope: Any? = null

    /**
     * onClick 0 and every other value build the same kind of copy, differing only in the onClick
     * stored. The action reference is shared, not copied.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (onClick) {
            0 -> {
                val lambda = DelayedInvoke(action, completion, 0)
                lambda.scope = value
                return lambda
            }
            else -> {
                val lambda = DelayedInvoke(action, completion, 1)
                lambda.scope = value
                return lambda
            }
        }
    }

    /**
     * A fresh instance per call keeps the label and scope of separate runs apart. A null p1 is
     * accepted here but makes invokeSuspend throw when it casts scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope?
        val completion = p2 as Continuation<*>
        when (onClick) {
            0 -> return (create(coroutineScope, completion) as DelayedInvoke).invokeSuspend(Result.success(Unit))
            else -> return (create(coroutineScope, completion) as DelayedInvoke).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (onClick) {
            0 -> {
                val currentScope = scope as CoroutineScope
                val suspended = Gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    android.support.v4.media.session.a_2.B(result)
                } else {
                    android.support.v4.media.session.a_2.B(result)
                    scope = currentScope
                    // label is set to 1 before F_2.n is called. If that call returns
                    // COROUTINE_SUSPENDED, the resumed call skips this block and goes straight to
                    // the F_2.w check instead of calling F_2.n again.
                    label = 1
                    if (F_2.n(160L, this) === suspended) {
                        return suspended
                    }
                }
                // action runs only when F_2.w(currentScope) returns true; otherwise the call still
                // returns Unit without running it.
                if (F_2.w(currentScope)) {
                    action()
                }
                return Unit
            }
            else -> {
                val currentScope = scope as CoroutineScope
                val suspended = Gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    android.support.v4.media.session.a_2.B(result)
                } else {
                    android.support.v4.media.session.a_2.B(result)
                    scope = currentScope
                    label = 1
                    if (F_2.n(160L, this) === suspended) {
                        return suspended
                    }
                }
                if (F_2.w(currentScope)) {
                    action()
                }
                return Unit
            }
        }
    }
}
