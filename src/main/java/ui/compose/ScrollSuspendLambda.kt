/*
 * A two-argument suspend block whose kind chooses the pointer work to run on host. Kind 0 runs a
 * coroutineScope with ScopeLambda, kind 1 runs a GestureLambda through GestureRunner.runGestures,
 * and any other kind runs a drag gesture built from callbacks on viewModel. invoke goes through
 * create, which makes a fresh instance with the same host, viewModel and kind and the new
 * completion, then starts it. Every kind uses the same two-step label: step 0 starts the call and
 * may suspend, and step 1 resumes after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package ui.compose

import android.support.v4.media.session.a_2
import app.coroutine.context.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.coroutine3.SuspendLambda
import app.coroutines2.CoroutineSingletons
import app.factories.KindFunction
import app.functions.WrappedFunction
import app.handlers.ModelHandler
import app.input.GestureRunner
import app.lambdas.ScopeLambda
import app.listeners.WrappedListener
import androidx.compose.ui.input.pointer.PointerInputScope
import ui.gestures.DragGestureLambda
import ui.gestures.GestureDefaults
import ui.gestures.GestureLambda
import ui.text.ManagerCallback

class ScrollSuspendLambda(
    val host: PointerInputScope,
    val viewModel: ViewModel,
    completion: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * Per-instance progress: 0 before the call and 1 once it has started; any other value throws
     * in invokeSuspend.
     */
    var label = 0

    /** A new block of the given kind, before it runs (app.animation.tasks.SuspendTask kind 11 launches kinds 1 and 2). */
    constructor(host: PointerInputScope, viewModel: ViewModel, kind: Int) : this(host, viewModel, null, kind)

    /**
     * value is ignored, and kinds other than 0 and 1 are all rebuilt as kind 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> ScrollSuspendLambda(host, viewModel, completion, 0)
            1 -> ScrollSuspendLambda(host, viewModel, completion, 1)
            else -> ScrollSuspendLambda(host, viewModel, completion, 2)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        // The created instance runs with a success result of Unit, so its first step sees no prior
        // value.
        return (create(scope, completion) as ScrollSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    // label is set before the suspending call so that a resume goes to the step 1
                    // branch.
                    this.label = 1
                    val outcome = CoroutineBuilders.coroutineScope(ScopeLambda(host, viewModel, null, 11), this)
                    // Any result other than the suspended marker counts as done, so only a real
                    // suspension returns early.
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    this.label = 1
                    val outcome = GestureRunner.runGestures(host, GestureLambda(viewModel, null, 3), this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    this.label = 1
                    // All the drag callbacks share viewModel. ManagerCallback is wrapped in a
                    // WrappedFunction and the first SelectionCallback in a WrappedListener. The
                    // second SelectionCallback and the ModelHandler go to DragGestureLambda
                    // directly, along with a KindFunction and a fresh holder.
                    val managerCallback = ManagerCallback(viewModel, 1)
                    val startCallback = SelectionCallback(viewModel, 0)
                    val endCallback = SelectionCallback(viewModel, 1)
                    val handler = ModelHandler(viewModel, 25)
                    val wrappedFunction = WrappedFunction(managerCallback, 9)
                    val wrappedListener = WrappedListener(startCallback, 3)
                    val kindFunction = KindFunction(19)
                    val threshold = GestureDefaults.threshold
                    val holder = kotlin.jvm.internal.G_2()
                    var outcome = GestureRunner.runGestures(
                        host,
                        DragGestureLambda(kindFunction, holder, null, wrappedFunction, handler, endCallback, wrappedListener, null),
                        this
                    )
                    // These checks leave outcome as either the suspended marker or Unit, so the
                    // return below fires only on suspension.
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
