/*
 * Runs one of many two-parameter suspend bodies selected by caseId, covering flows, interaction
 * sources, a lock, channels, media frames, animations and data loads. The secondary constructors
 * fix caseId and the captured arguments. invoke calls create to build a fresh copy for each run,
 * which for some cases puts the receiver into firstArg, and then starts that copy's invokeSuspend.
 * invokeSuspend dispatches first on caseId and then on resumeLabel: before each suspending call a
 * body stores the next label, so a resume re-enters the matching branch. Several bodies reuse
 * firstArg and secondArg to hold locals across a suspension, and case 8 builds a case 7 instance
 * as its block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dispatch5

import f1.*
import M0.*
import Ie.Q_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import app.coroutine.context.S
import kotlinx.coroutines.Job
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.animation.PathInterpolator
import android.widget.TextView
import app.dispatch5.b_2
import kotlinx.coroutines.channels.Channel
import app.dispatch5.j_2
import app.dispatch5.l_2
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import com.google.android.material.button.MaterialButton
import animation.Y_2
import animation.n0_2
import animation.q0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.foundation.MutatePriority
import app.ui.effects.W_2
import androidx.compose.foundation.ScrollState
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneClockInFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import life.enerjoy.justfit.lanvafen.appserver.body.OnboardingConfig
import kotlinx.coroutines.flow.FlowCollector
import n0.F_2
import n0.Z_2
import n0.d0_2
import n0.u0_2
import androidx.compose.ui.layout.LayoutCoordinates
import ui.r0_2
import java.util.concurrent.CancellationException
import Dg.d
import q1.k
import zg.a
import zg.b
import zg.i
import zg.items
import zg.l
import zg.l0
import zg.o
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.FloatState
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.sync.Mutex
import androidx.media3.common.Player
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry

/**
 * Suspend lambda with two parameters whose body is selected by [caseId].
 */
class DispatchingSuspendLambda private constructor(
    @JvmField val caseId: Int,
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField val thirdArg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resumption point of the current run. It is 0 on first entry and then holds the label stored
     * just before a suspending call. Bodies use 0, 1 and at most 2, and any other value reaches
     * the IllegalStateException branch. Each copy made by create starts at 0, so the label is
     * never shared between runs.
     */
    @JvmField
    var resumeLabel = 0

    /**
     * Builds case 12. The handler, target and pointer change go into firstArg, secondArg and
     * thirdArg, and create copies all three unchanged.
     */
    constructor(handler: Pb.c_2, target: Z_2, position: PointerInputChange, completion: Continuation<Any?>?) :
        this(12, handler, target, position, completion)

    /**
     * Builds case 13 with firstArg left null. create fills it with the receiver passed to invoke,
     * and the body uses that receiver as the CoroutineScope for the block.
     */
    constructor(job: Job, block: Function2<*, *, *>, completion: Continuation<Any?>?) :
        this(13, null, job, block, completion)

    /**
     * Builds case 0. The order differs from the parameter list: element goes to secondArg, channel
     * goes to thirdArg, and create later puts the receiver into firstArg.
     */
    constructor(channel: SendChannel<Any?>, element: Any?, completion: Continuation<Any?>?) :
        this(0, null, element, channel, completion)

    /**
     * Generic constructors that create uses. caseId comes last, and any slot not given stays null.
     */
    constructor(third: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(caseId, null, null, third, completion)

    /**
     * Case 8 also uses this form to build its case 7 block, passing node as secondArg and the
     * block as thirdArg.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(caseId, null, second, third, completion)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(caseId, first, second, third, completion)

    /**
     * Makes the instance for one run, with completion as its continuation. Three groups decide
     * which captured values survive. The first group takes value as firstArg. The second keeps
     * only thirdArg, because its bodies use firstArg and secondArg as scratch slots. The third
     * copies all three and ignores value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0, 1, 2, 7, 9, 10, 11, 13, 16, 20 -> {
                val copy = DispatchingSuspendLambda(secondArg, thirdArg, continuation, caseId)
                copy.firstArg = value
                copy
            }
            // Cases 4 and 22 start with empty first and second slots. Before suspending, case 4
            // fills them with the lock and the Player, and case 22 with the channel and the
            // iterator.
            4, 22 -> DispatchingSuspendLambda(thirdArg, continuation, caseId)
            // value is ignored here, so a receiver passed to invoke is dropped for these cases.
            3, 5, 6, 8, 12, 14, 15, 17, 18, 19, 21 ->
                DispatchingSuspendLambda(firstArg, secondArg, thirdArg, continuation, caseId)
            else -> {
                // Any caseId not listed above, 23 included, becomes case 23, which runs the
                // fallback branch with the receiver as firstArg. For example, an instance built
                // with caseId 40 runs as 23 after create.
                val copy = DispatchingSuspendLambda(thirdArg, continuation, 23)
                copy.firstArg = value
                copy
            }
        }
    }

    /**
     * p2 must be a Continuation, or the cast throws ClassCastException. The copy runs instead of
     * this instance, so each invoke starts at label 0 with its own state. Passing Unit as the
     * first result only has to clear the throwOnFailure check at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns COROUTINE_SUSPENDED when a body suspends, and otherwise the body's final value. Case
     * 0 returns its wrapped outcome, case 19 returns the data store result, and every other body
     * ends with Unit. A failed Result on resume is rethrown by throwOnFailure in the branch for
     * that label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val outcome: Result<Unit>
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val channel = thirdArg as SendChannel<Any?>
                        val element = secondArg
                        // A failure thrown by the call is caught and becomes the return value
                        // instead of propagating. A failure already in result at label 0 is still
                        // thrown, because that check sits outside the try. resumeLabel is set
                        // before the call, so a later resume lands in branch 1.
                        outcome = try {
                            resumeLabel = 1
                            if (channel.g(this, element) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    // On resume the same capture applies: a failed result becomes Result.failure
                    // instead of an exception.
                    1 -> outcome = try {
                        result.throwOnFailure()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Success returns l_2(Unit). Failure returns l_2 wrapping j_2 of the exception, so
                // a Throwable from the call comes back as l_2(j_2(thatThrowable)) and is never
                // thrown.
                return l_2(if (outcome.isSuccess) Unit else j_2(outcome.exceptionOrNull()))
            }
            1 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as CoroutineScope
                        val collector = secondArg as FlowCollector<Any?>
                        // The ChannelFlow is turned into a ReceiveChannel in the scope taken from
                        // firstArg. That channel, the collector and the flag true are then passed
                        // to coroutines.S.h, and nothing runs after that call.
                        val channel: ReceiveChannel<Any?> = (thirdArg as ChannelFlow<Any?>).g(scope)
                        resumeLabel = 1
                        if (coroutines.S.h(collector, channel, true, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val state = secondArg as n0_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as ProduceStateScope<Any?>
                        // Builds a flow from the state in secondArg, using Xf.b_2 with 17 and then
                        // M0.b_2.A. The collector also gets the ProduceStateScope and the
                        // MutableState from thirdArg, and the body ends when collection returns.
                        val flow = M0.b_2.A(Xf.b_2(state, 17))
                        val collector = dc.w_2(scope, state, thirdArg as MutableState<Any?>, 2)
                        resumeLabel = 1
                        if (flow.b(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val viewModel = firstArg as ig.n_2
                val selection = viewModel.c
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val option = secondArg as ng.a_2
                        resumeLabel = 1
                        // Execution continues to the second update in the same call, and label 1
                        // is stored in case the run is resumed at this step.
                        selection.j(null, option)
                    }
                    1 -> result.throwOnFailure()
                    // Label 2 resumes after the second update and only calls the callback in
                    // thirdArg with viewModel.X.a.value.
                    2 -> {
                        result.throwOnFailure()
                        (thirdArg as Function1<Any?, Any?>).invoke(viewModel.X.a.value)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val derived = viewModel.w
                // The order matters. selection is written first, and viewModel.g then reads
                // selection.value, so mapped is derived from the newly set option.
                val mapped = viewModel.g(selection.value as ng.a_2)
                resumeLabel = 2
                derived.j(null, mapped)
                (thirdArg as Function1<Any?, Any?>).invoke(viewModel.X.a.value)
                return Unit
            }
            4 -> {
                var transition = thirdArg as Player
                val mutex: Mutex
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val state = transition as Y_2
                        ((q0_2.b as Lazy<Any?>).value as SnapshotStateObserver).d(state, q0_2.a, state.v)
                        val lock = state.Y
                        // Locals do not survive a suspension, so the lock and the Player are kept
                        // in firstArg and secondArg. Branch 1 reads them back from there.
                        firstArg = lock
                        secondArg = transition
                        resumeLabel = 1
                        if (lock.i(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        mutex = lock
                    }
                    1 -> {
                        transition = secondArg as Player
                        mutex = firstArg as Mutex
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This section runs only after lock.i has returned or resumed. The finally block
                // calls mutex.m(null) whether the section completes or throws.
                try {
                    val state = transition as Y_2
                    state.e = state.c.value
                    val pending = state.X
                    // A continuation waiting in state.X, if there is one, is resumed with the
                    // value just stored in state.e. It is then cleared, so this body resumes it at
                    // most once.
                    if (pending != null) {
                        pending.resumeWith(Result.success(state.c.value))
                    }
                    state.X = null
                } finally {
                    mutex.m(null)
                }
                return Unit
            }
            5 -> {
                val interaction = secondArg as PressInteraction.Press
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // Waits through ac.F_2.n with l0.s.a before emitting. If that wait resumes
                        // with a failure, throwOnFailure throws, and the press is neither emitted
                        // nor stored in y0.
                        val delayMillis = l0.s.a
                        resumeLabel = 1
                        if (ac.F_2.n(delayMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        (thirdArg as l0.r_2).y0 = interaction
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The press is sent to the MutableInteractionSource in firstArg, and only after
                // that is it recorded as y0 on thirdArg. Label 2 repeats just the recording when
                // the send suspended.
                val source = firstArg as MutableInteractionSource
                resumeLabel = 2
                if (source.a(interaction, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                (thirdArg as l0.r_2).y0 = interaction
                return Unit
            }
            6 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val source = firstArg as MutableInteractionSource
                        val interaction = secondArg as Interaction
                        resumeLabel = 1
                        if (source.a(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // thirdArg may be null. handle.a runs only after the interaction has been sent.
                val handle = thirdArg as S?
                if (handle != null) {
                    handle.a()
                }
                return Unit
            }
            7 -> {
                val active = (secondArg as n0.l_2).d
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as d0_2
                        // active is true exactly while the block in thirdArg runs. It is set
                        // before the call and reset to false on normal completion or on any
                        // exception, both on first entry and on resume. If the block suspends, the
                        // flag stays true until the resumed run finishes.
                        active.value = true
                        try {
                            val block = thirdArg as Function2<Any?, Any?, Any?>
                            resumeLabel = 1
                            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // The flag is reset before rethrowing, so a failing block does not
                            // leave it set.
                            active.value = false
                            throw e
                        }
                    }
                    // A failed resume of the block lands here and also resets the flag.
                    1 -> try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        active.value = false
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                active.value = false
                return Unit
            }
            8 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val node = firstArg as n0.l_2
                        val mutex = node.c
                        val receiver = node.b
                        val priority = secondArg as MutatePriority
                        // Wraps the block from thirdArg in a case 7 instance with node as
                        // secondArg. create later gives that instance its receiver as firstArg, so
                        // node.d tracks the block while it runs.
                        val block = DispatchingSuspendLambda(node, thirdArg as Function2<*, *, *>, null, 7)
                        resumeLabel = 1
                        // The priority, node.c, the wrapped block and node.b go into W_2, which
                        // ac.F_2.m runs. This body returns once that call does.
                        if (ac.F_2.m(W_2(priority, mutex, block, receiver, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as Q_2
                        val handler = secondArg as Function2<Any?, Any?, Any?>
                        val target = thirdArg as F_2
                        // The callback is built with ld.c_2. Its leading integer differs by call
                        // site: 6 here, 7 in case 10 and 5 in case 18. The handler then receives
                        // the callback.
                        val callback = ld.c_2(6, scope, target)
                        resumeLabel = 1
                        if (handler.invoke(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as n0.s0_2
                        val handler = secondArg as Function2<Any?, Any?, Any?>
                        val target = thirdArg as u0_2
                        // Same shape as case 9, with an n0.s0_2 scope, a u0_2 target and 7 as the
                        // leading integer.
                        val callback = ld.c_2(7, scope, target)
                        resumeLabel = 1
                        if (handler.invoke(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as d0_2
                        val target = secondArg as u0_2
                        // target.k holds the scope from firstArg before the block in thirdArg
                        // starts and keeps it after the block ends. The block itself receives
                        // target.l, not that scope.
                        target.k = scope
                        val block = thirdArg as Function2<Any?, Any?, Any?>
                        val innerScope = target.l
                        resumeLabel = 1
                        if (block.invoke(innerScope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val handler = firstArg as Pb.c_2
                        val target = secondArg as Z_2
                        // The position is read from the change's c value and rebuilt as an Offset.
                        // handler.a then receives it together with the target.
                        val position = (thirdArg as PointerInputChange).c
                        val offset = Offset(position)
                        resumeLabel = 1
                        if (handler.a(target, offset, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val scope: CoroutineScope
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        scope = firstArg as CoroutineScope
                        val job = secondArg as Job
                        // The scope is stored back in firstArg so that branch 1 can restore it
                        // after join resumes.
                        firstArg = scope
                        resumeLabel = 1
                        // The block in thirdArg runs only after the job in secondArg has
                        // completed. A failed resume of join throws before the block starts.
                        if (job.join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        scope = firstArg as CoroutineScope
                        result.throwOnFailure()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val block = thirdArg as Function2<Any?, Any?, Any?>
                // firstArg is cleared before the block runs, but the scope is still passed as the
                // block's argument. Label 2 only returns Unit after the block resumes.
                firstArg = null
                resumeLabel = 2
                if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val enabled = thirdArg as MutableState<Any?>
                        // Nothing happens unless the Boolean in thirdArg is true. The low 32 bits
                        // of textValue.b are compared with the text length. With text of length
                        // 12, a value whose low half is 12 passes and one whose low half is 7 does
                        // not.
                        if (enabled.value as Boolean) {
                            val textValue = firstArg as TextFieldValue
                            val selection = textValue.b
                            // Only scroll when the cursor sits at the end of the text
                            if ((selection and 0xffffffffL).toInt() == textValue.a.b.length) {
                                val scrollState = secondArg as ScrollState
                                val maxValue = scrollState.d.f()
                                resumeLabel = 1
                                // Passes the difference of the two readings to Fd.e_2.I. For
                                // example, 900 from scrollState.d and 300 from scrollState.a give
                                // 600.
                                if (Fd.e_2.I(scrollState, maxValue - scrollState.a.f(), this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // The wait is 1800 ms plus the fragment's delay. For example, a
                        // animationDelayMs of 200 gives 2000 ms before the animation starts.
                        val delayMillis = 1800L + (firstArg as WorkoutDoneClockInFragment).animationDelayMs
                        resumeLabel = 1
                        if (ac.F_2.n(delayMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val label = secondArg as TextView
                val button = thirdArg as MaterialButton
                val animator: ValueAnimator = k3.d_2.f(418L, floatArrayOf(0.0f, 1.0f), 2)
                // A cubic path with control points (0.33, 0) and (0.67, 1) is point-symmetric
                // about (0.5, 0.5), so the animation eases in and out evenly over its 0 to 1
                // range.
                animator.interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
                // Both listeners receive the same label and button, and they are attached before
                // start.
                animator.addUpdateListener(Qe.LabelButtonFadeListener(label, button))
                animator.addListener(Kg.LabelButtonSwapListener(label, button))
                animator.start()
                return Unit
            }
            16 -> {
                val fragment = secondArg as WorkoutPlayFragment
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as CoroutineScope
                        val uri = thirdArg as Uri
                        // Opens the video through the content resolver first, then by its URI string
                        var frameAtTime: Bitmap? = null
                        // If the fragment has no Context, no retriever is created. frameAtTime
                        // stays null, and the body returns without scheduling anything.
                        val applicationContext = fragment.context?.applicationContext
                        if (applicationContext != null) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                // A throwing setDataSource only sets opened to false. The second
                                // attempt, with empty headers, runs only in that case, because of
                                // the short-circuit ||.
                                val opened = runCatching {
                                    retriever.setDataSource(applicationContext, uri)
                                    true
                                }.getOrDefault(false)
                                if (opened || runCatching {
                                        retriever.setDataSource(uri.toString(), HashMap<String, String>())
                                    }.isSuccess
                                ) {
                                    // Asks for the sync frame closest to 50,000 microseconds (50
                                    // ms). If that returns null, it falls back to the retriever's
                                    // default frame.
                                    frameAtTime = retriever.getFrameAtTime(50000L, 2) ?: retriever.getFrameAtTime()
                                }
                            } catch (e: Throwable) {
                                // Any other error from the retriever leaves no frame. release is
                                // still attempted, and its own failure is ignored.
                                frameAtTime = null
                            } finally {
                                runCatching { retriever.release() }
                            }
                        }
                        // The frame is shown only if ac.F_2.w accepts the scope and a frame was
                        // decoded. If either fails, the body returns Unit and nothing is
                        // scheduled.
                        if (!ac.F_2.w(scope) || frameAtTime == null) {
                            return Unit
                        }
                        val showFrame = Ch.k_2(fragment, frameAtTime, null, 17)
                        // The scope is dropped before suspending because nothing after this point
                        // reads it. The fragment and the URI stay in their own slots.
                        firstArg = null
                        resumeLabel = 1
                        // Ch.k_2 builds the block from the fragment and the frame, and ac.F_2.J
                        // runs it with fc.o_2.a. The body returns once that call completes.
                        if (ac.F_2.J(fc.o_2.a, showFrame, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                val loading = firstArg as MutableState<Any?>
                val value: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // Runs only when the flag in firstArg is true. Otherwise it returns at
                        // once and leaves all three states untouched.
                        if (!(loading.value as Boolean)) {
                            return Unit
                        }
                        val repository = wh.i_2.a
                        val ids = (secondArg as MutableState<Any?>).value as List<*>
                        resumeLabel = 1
                        // The id list is read from secondArg at call time and passed to the
                        // repository together with wh.i_2.h() and false.
                        value = repository.g(ids, wh.i_2.h(), false, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume the repository's answer arrives in result, so the body takes it
                    // from there.
                    1 -> {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val entries = (value as yh.b_2).a
                // An empty answer leaves thirdArg's previous value in place, but the flag is still
                // cleared below.
                if (!entries.isEmpty()) {
                    val target = thirdArg as MutableState<Any?>
                    // Each entry's String c is split on "++" and trimmed. "Squats ++ Lunges"
                    // becomes ["Squats", "Lunges"], and a text without the separator becomes a
                    // one-item list.
                    target.value = entries.mapValues { entry ->
                        (entry.value as xh.i_2).c.split("++").map { it.trim() }
                    }
                }
                // The flag is cleared only when the lookup and the casts succeed. An exception on
                // the way leaves it true.
                loading.value = false
                return Unit
            }
            18 -> {
                val node = firstArg as u0.e_2
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val responder = node.l0
                        // u0.d_2 builds a provider from the node, the LayoutCoordinates and the
                        // Bf.w_2 value. The provider is called more than once, and each call reads
                        // the bounds afresh.
                        val boundsProvider = u0.d_2(node, secondArg as LayoutCoordinates, thirdArg as Bf.w_2)
                        resumeLabel = 1
                        val bounds = boundsProvider.invoke() as Rect?
                        val outcome: Any?
                        if (bounds != null && !responder.R0(bounds, responder.s0)) {
                            // The body suspends only when bounds exist and responder.R0 returns
                            // false for them with responder.s0. A null result or a true check
                            // finishes at once with Unit.
                            val continuation = ac.m_2(1, intercepted())
                            continuation.t()
                            // t() is called on the continuation built from this run's intercepted
                            // continuation. The request then pairs that continuation with the
                            // provider.
                            val request = n0.g_2(boundsProvider, continuation)
                            val queue = responder.o0
                            val requests = queue.a
                            val requestBounds = boundsProvider.invoke() as Rect?
                            if (requestBounds == null) {
                                // If the provider returns null by this point, the continuation is
                                // resumed at once and nothing is queued.
                                continuation.resumeWith(Result.success(Unit))
                            } else {
                                // ld.c_2 with 5, the queue and the request is handed to
                                // continuation.v before the request enters the queue.
                                continuation.v(ld.c_2(5, queue, request))
                                // Place the request after the last queued request that contains it, otherwise at the front
                                val indices = Vb.k_2.j(0, requests.c)
                                // The scan runs from indices.b down to indices.a, so queued
                                // requests are checked from the back. If j yields 0 and 2, and the
                                // entry at index 1 contains the new bounds, the request is
                                // inserted at 2.
                                val first = indices.a
                                var index = indices.b
                                run enqueue@{
                                    if (first <= index) {
                                        while (true) {
                                            val existing = (requests.a[index] as n0.g_2).a.invoke() as Rect?
                                            if (existing != null) {
                                                val intersection = requestBounds.d(existing)
                                                // The intersection equals the new bounds when the
                                                // existing entry's bounds contain them. The new
                                                // request then goes directly after that entry, and
                                                // the scan stops.
                                                if (intersection == requestBounds) {
                                                    requests.a(index + 1, request)
                                                    return@enqueue
                                                }
                                                // If the intersection differs from both rectangles,
                                                // neither contains the other. The loop below then
                                                // calls b.j(cause) on the entry at index.
                                                if (intersection != existing) {
                                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                    var last = requests.c - 1
                                                    if (last <= index) {
                                                        while (true) {
                                                            (requests.a[index] as n0.g_2).b.j(cause)
                                                            if (last == index) {
                                                                break
                                                            }
                                                            last++
                                                        }
                                                    }
                                                }
                                            }
                                            // Once the entry at first has been checked, the scan
                                            // ends, and the block falls through to insertion at
                                            // index 0.
                                            if (index == first) {
                                                break
                                            }
                                            index--
                                        }
                                    }
                                    requests.a(0, request)
                                }
                                // S0 is called only while t0 is false, so a request added while t0
                                // is set triggers no new call.
                                if (!responder.t0) {
                                    responder.S0()
                                }
                            }
                            // s() decides the run's result: COROUTINE_SUSPENDED is passed up, and
                            // any other value counts as finished with Unit.
                            val suspendResult = continuation.s()
                            outcome = if (suspendResult === COROUTINE_SUSPENDED) suspendResult else Unit
                        } else {
                            outcome = Unit
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val dataStore = (firstArg as v9.a_2).c
                        // C5.t builds the update from the key in secondArg and the nullable Long
                        // in thirdArg, and Q2.d_2 then wraps it for the data store.
                        val update = C5.t(secondArg as Preferences.Key<Any?>, thirdArg as Long?, null, 9)
                        resumeLabel = 1
                        // The data store's value is returned as it is, COROUTINE_SUSPENDED
                        // included. resumeLabel is set first, so a resume returns the delivered
                        // result from branch 1.
                        return dataStore.a(Q2.d_2(update, null, 1), this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            20 -> {
                val callback = thirdArg as Gc.BatchOutcomeCallback
                val value: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as CoroutineScope
                        val items = secondArg as ArrayList<*>
                        // ac.F_2.f is called once per item with a BatchRequestBlock in the scope
                        // from firstArg, so n items give n entries in requests.
                        val requests = items.map { item ->
                            ac.F_2.f(scope, null, app.ui.effects.BatchRequestBlock(item as xc.BatchRequest, null, 9), 3)
                        }
                        // The scope is cleared before suspending, because only the callback in
                        // thirdArg is used afterwards.
                        firstArg = null
                        resumeLabel = 1
                        value = ac.F_2.g(requests, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // null results are dropped. Results [null, x, y] give yc.c_2([x, y]), while all
                // nulls or an empty item list give yc.a_2.a.
                val results = (value as Iterable<*>).filterNotNull()
                if (results.isEmpty()) {
                    callback.invoke(yc.a_2.a)
                } else {
                    callback.invoke(yc.c_2(results))
                }
                return Unit
            }
            21 -> {
                val backStack = secondArg as MutableState<Any?>
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // Takes the entry before the last one in the list, so the list needs at
                        // least two entries. With one entry the index is -1 and the lookup throws.
                        val previous = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as NavBackStackEntry
                        val transitionState = firstArg as Y_2
                        // The float is read once here, and later changes to the FloatState do not
                        // reach a call already made.
                        val fraction = (thirdArg as FloatState).f()
                        resumeLabel = 1
                        if (transitionState.c0(fraction, previous, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                val channel: ReceiveChannel<Any?>
                // The iterator is null on first entry and restored from secondArg on resume. The
                // null test below uses this to choose between creating the iterator and taking
                // hasNext from result.
                var iterator: b_2? = null
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        channel = thirdArg as Channel<Any?>
                    }
                    1 -> {
                        iterator = secondArg as b_2
                        channel = firstArg as ReceiveChannel<Any?>
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var hasNext: Any?
                    if (iterator == null) {
                        // The iterator wraps the Channel in thirdArg. The channel and the iterator
                        // are saved to firstArg and secondArg before every suspension.
                        iterator = b_2(thirdArg as Channel<Any?>)
                        firstArg = channel
                        secondArg = iterator
                        resumeLabel = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.throwOnFailure()
                        hasNext = result.getOrNull()
                    }
                    // For each element, iterator.c() runs, r0_2.b is set to false, and the
                    // pending-changes check follows. The loop ends when iterator.b yields false.
                    while (hasNext as Boolean) {
                        iterator.c()
                        r0_2.b.set(false)
                        // Apply pending global snapshot changes if there are any
                        val hasChanges: Boolean
                        // The flag is computed while holding the X0.m_2.c lock, but X0.m_2.a() is
                        // called only after the lock is released.
                        synchronized(X0.m_2.c) {
                            val changes = X0.m_2.j.h
                            hasChanges = changes != null && changes.h()
                        }
                        if (hasChanges) {
                            X0.m_2.a()
                        }
                        firstArg = channel
                        secondArg = iterator
                        resumeLabel = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, a failed resume included, cancels the channel before
                    // rethrowing. A CancellationException is passed on as it is, and any other
                    // error becomes the cause of a new one.
                    val cancellation = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.cancel(cancellation)
                    throw e
                }
                // A normal end of the loop also cancels the channel, with no cause.
                channel.cancel(null)
                return Unit
            }
            else -> {
                val callback = thirdArg as Function1<Any?, Any?>
                val current: Dg.d_2
                val value: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = firstArg as CoroutineScope
                        // The callback returns false early when zg.n_2.a has no items or no
                        // selection. On every path that ends normally, the callback is called
                        // exactly once.
                        val manager = zg.n_2.a
                        val items = manager.o()?.items
                        if (items == null || items.isEmpty()) {
                            callback.invoke(false)
                            return Unit
                        }
                        val selected = manager.i()
                        if (selected == null) {
                            callback.invoke(false)
                            return Unit
                        }
                        current = selected
                        // ac.F_2.f is called once per item with a Tg.s block in the receiver
                        // scope. The list from ac.F_2.g is then read below as a List of Pairs.
                        val requests = items.map { item ->
                            ac.F_2.f(scope, null, Tg.s(item as Dg.d_2, null, 1), 3)
                        }
                        // The scope is dropped and the selection is kept in secondArg, because
                        // branch 1 needs the selection to match responses after resume.
                        firstArg = null
                        secondArg = current
                        resumeLabel = 1
                        value = ac.F_2.g(requests, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        current = secondArg as Dg.d_2
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val responses = value as List<*>
                // A response matches when its first component equals current.d(). Without a match
                // nothing is stored, and the callback gets false.
                val matched = responses.firstOrNull { ((it as Pair<*, *>).first as String?) == current.d() }
                if (matched == null) {
                    callback.invoke(false)
                    return Unit
                }
                // Every response with a non-null config is written into the map in zg.n_2.l0, not
                // only the matching one. A later duplicate key overwrites an earlier one.
                for (response in responses) {
                    val pair = response as Pair<*, *>
                    val key = pair.first as String?
                    val config = pair.second as OnboardingConfig?
                    if (config != null) {
                        (zg.n_2.l0.value as MutableMap<Any?, Any?>).put(key, config)
                    }
                }
                // The whole map, including any entries it held before this run, goes through
                // q1.c_2.a0().k. The result is stored under "onboardingConfig" before the callback
                // reports true.
                zg.n_2.a.b().l("onboardingConfig", q1.c_2.a0().k(zg.n_2.l0.value as Map<*, *>))
                callback.invoke(true)
                return Unit
            }
        }
    }
}
