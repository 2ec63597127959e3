/*
 * Runs one of about thirty small coroutine bodies inside a single suspend-lambda class, choosing
 * the body by taskId and keeping its resume point in label between suspensions. Each constructor
 * stores two operands in first and second. For every start, create builds a fresh instance with
 * the same taskId and operands, and invoke runs that copy's invokeSuspend with a Unit result. The
 * bodies set onboarding answers on an OnboardingViewModel, blink a text cursor, collect text
 * input, preload with a timeout, check changed database tables, write plan JSON files and
 * acknowledge purchases. Tasks 22 and 26 use label as a plan index rather than a resume point, so
 * their bodies run straight through without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.plan.task

import android.net.Uri
import android.support.v4.media.session.a_2
import android.view.textclassifier.TextClassifier
import app.billing3.BillingManager
import app.billing.params.AcknowledgeParams
import app.billing.params.acknowledge
import app.callbacks.CallbackRelay
import app.compose2.ActiveLevelQuestion
import app.compose2.AgeQuestion
import app.compose2.BendTypeQuestion
import app.compose2.BodyTypeQuestion
import app.compose2.ClimbTypeQuestion
import app.compose2.DayLikeQuestion
import app.compose2.FitnessLevelQuestion
import app.compose2.FocusAreaQuestion
import app.compose2.GenderQuestion
import app.compose2.GoalBodyTypeQuestion
import app.compose2.GoalWeight
import app.compose2.GuideHome
import app.compose2.Height
import app.compose2.InjuredArea as InjuredAreaQuestion
import app.compose2.MainGoal
import app.compose2.SetGoal as MotivationQuestion
import app.compose2.Question2 as OnboardingRoutes
import app.compose2.QuestionSets
import app.compose2.SeeYourselfQuestion
import app.compose2.SetGoal
import app.compose2.TransitionBase
import app.compose2.RewardsQuestion
import app.compose2.WeightState as WeightQuestion
import app.compose2.WelcomeState
import app.compose2.WorkoutPlaceQuestion
import app.compose2.WorkoutTypeQuestion
import app.config3.TagLogger
import app.coroutine.context.CancellableContinuation
import app.coroutine.context.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.coroutine.resume.ContinuationResumes
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.coroutines2.CoroutineIntrinsicsKt
import app.coroutines2.CoroutineSingletons
import app.data.TableChangeTracker
import app.flow.EventFlow
import app.json.JsonUtils.getGson as getFromJson
import app.logging.PlanFileLog
import app.download.PlanFileCache
import app.myplan.MyPlanLoader
import app.background.OnboardingViewModel
import app.onboarding.progress.SectionProgress
import app.preload.PreloadCallback
import app.preload.PreloadFailureCallback
import app.preload.PreloadRegistry
import app.preload.cache.PreloadCache
import app.preload.log.PreloadLog
import app.preload.result.PreloadResult
import app.preload.tasks.PreloadTask
import app.profile.ActivityLevel
import app.profile.BendType
import app.profile.BodyType
import app.profile.ClimbType
import app.profile.FitnessLevel
import app.profile.Gender
import app.profile.BodyType as GoalBodyType
import app.profile.InjuredArea
import app.profile.MeasurementSystem
import app.profile.MotivateType
import app.profile.TypicalDay
import app.profile.WorkoutPlace
import app.profile.ActivityPreference as WorkoutType
import app.result.Success
import androidx.compose.animation.core.Animatable as AnimatedValue
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.ui.callbacks.UiCallbacks
import app.ui.gesture.GestureLoops
import app.ui.runtime.FrameCallback
import app.ui.runtime.FrameClocks
import app.ui.sheet.DismissibleSheetState
import app.ui.text.CursorBlinkState
import app.ui.text.ListenerCollector
import app.ui.text.TextInputListener
import app.ui.text.TextInputSession
import app.units.UnitValue
import app.user.UserPrefs
import app.util.Failures
import app.util.SetUtils
import app.workout.BodyPart
import com.android.billingclient.api.Purchase
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.room.Transactor
import kotlin.coroutines.Continuation

/**
 * Coroutine body shared by several tasks: [taskId] selects the task that runs and
 * [label] holds its resume point. Tasks 22 and 26 keep a plan index in [label].
 */
class PlanSuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in both create and invokeSuspend. Values 0 to 28 each have their own
     * branch, and any other value falls to the purchase acknowledgement branch, which create
     * rebuilds with id 29.
     */
    val taskId: Int
    /**
     * Resume point. A body sets it just before each suspending call, so that the next
     * invokeSuspend skips to the code after that call. A value a body does not expect throws
     * IllegalStateException. For tasks 22 and 26 it holds the plan index, and those bodies never
     * change it.
     */
    var label: Int = 0
    /**
     * Declared var because task 5 receives its CoroutineScope here from create and later sets it
     * back to null. No operand type is checked when it is stored, so a wrong type fails only at
     * the cast in create or invokeSuspend.
     */
    var first: Any? = null
    /**
     * Second operand, cast to whatever type the selected task expects.
     */
    val second: Any?

    constructor(label: Int, counter: Ref.IntRef, plan: JSONObject, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        // For task 22, label carries the plan index. The IntRef's element is read only when the
        // body runs, so changes made to the counter after construction are still seen.
        taskId = 22
        this.label = label
        first = counter
        second = plan
    }

    /**
     * Task 5 takes only the callback, and create later fills first with the scope it is given.
     * Task 6 builds one of these with no completion and uses it only as the block handed to
     * withTimeout.
     */
    constructor(callback: PreloadCallback, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        taskId = 5
        second = callback
    }

    /**
     * Task 23. A null classifier is allowed; the body then returns null without calling the
     * function.
     */
    constructor(classifier: TextClassifier?, function: Function2<*, *, *>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        taskId = 23
        first = classifier
        second = function as SuspendLambda
    }

    /** Task 7 (OnboardingNavAction, going back): resets the answer of the step being left, after 400 ms. */
    constructor(route: OnboardingRoutes, viewModel: OnboardingViewModel, completion: Continuation<*>?) : this(route, viewModel, completion, 7)

    /**
     * Used by create for most ids and by the task 7 constructor. The caller supplies taskId, and
     * label keeps its default of 0, so a rebuilt task starts from its first step.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, taskId: Int) : super(2, completion as Continuation<Any?>?) {
        this.taskId = taskId
        this.first = first
        this.second = second
    }

    /**
     * Task 26. label becomes the plan index that PlanFileCache.planFileName turns into the target
     * file name.
     */
    constructor(result: Success<*>, planDirectory: String, label: Int, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        taskId = 26
        first = result
        second = planDirectory
        this.label = label
    }

    /**
     * Each start gets its own copy, so state kept in label or first by one run never leaks into
     * another. Tasks 22 and 26 copy label because it is their plan index. Of all the tasks, only
     * task 5 uses value: the scope passed in by invoke.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (taskId) {
            0 -> PlanSuspendTask(first as UriHandlerHolder, second as Uri, completion, 0)
            1 -> PlanSuspendTask(first as DismissibleSheetState, second as Runnable, completion, 1)
            2 -> PlanSuspendTask(first as TextInputSession, second as TextInputListener, completion, 2)
            3 -> PlanSuspendTask(first as Job?, second as CursorBlinkState, completion, 3)
            4 -> PlanSuspendTask(first as PlatformTextInputModifierNode, second as kotlin.Function2<*, *, *>, completion, 4)
            5 -> {
                // value is the CoroutineScope that invoke passes in. It is stored as first so the
                // body can start its async children in that scope.
                val task = PlanSuspendTask(second as PreloadCallback, completion)
                task.first = value
                task
            }
            6 -> PlanSuspendTask(first as PreloadFailureCallback, second as PreloadCallback, completion, 6)
            7 -> PlanSuspendTask(first as OnboardingRoutes, second as OnboardingViewModel, completion, 7)
            8 -> PlanSuspendTask(first as OnboardingViewModel, second as ActivityLevel, completion, 8)
            9 -> PlanSuspendTask(first as OnboardingViewModel, second as BodyType, completion, 9)
            10 -> PlanSuspendTask(first as OnboardingViewModel, second as GoalBodyType, completion, 10)
            11 -> PlanSuspendTask(first as OnboardingViewModel, second as WorkoutPlace, completion, 11)
            12 -> PlanSuspendTask(first as OnboardingViewModel, second as FitnessLevel, completion, 12)
            13 -> PlanSuspendTask(first as OnboardingViewModel, second as Gender, completion, 13)
            14 -> PlanSuspendTask(first as OnboardingViewModel, second as WorkoutType, completion, 14)
            15 -> PlanSuspendTask(first as OnboardingViewModel, second as ClimbType, completion, 15)
            16 -> PlanSuspendTask(first as OnboardingViewModel, second as BendType, completion, 16)
            17 -> PlanSuspendTask(first as OnboardingViewModel, second as MeasurementSystem, completion, 17)
            18 -> PlanSuspendTask(first as OnboardingViewModel, second as TypicalDay, completion, 18)
            19 -> PlanSuspendTask(first as OnboardingViewModel, second as BodyPart, completion, 19)
            20 -> PlanSuspendTask(first as OnboardingViewModel, second as InjuredArea, completion, 20)
            21 -> PlanSuspendTask(first as OnboardingViewModel, second as MotivateType, completion, 21)
            // label is passed through here because, for this task, it is the plan index and not a
            // resume point.
            22 -> PlanSuspendTask(label, first as Ref.IntRef, second as JSONObject, completion)
            23 -> PlanSuspendTask(first as TextClassifier?, second as SuspendLambda as Function2<*, *, *>, completion)
            24 -> PlanSuspendTask(first as TableChangeTracker, second as Function0<*>, completion, 24)
            25 -> PlanSuspendTask(first as OnboardingRoutes, second as AnimatedValue<*, *>, completion, 25)
            26 -> PlanSuspendTask(first as Success<*>, second as String, label, completion)
            27 -> PlanSuspendTask(first as Function2<*, *, *>, second as Transactor, completion, 27)
            28 -> PlanSuspendTask(first as Function2<*, *, *>, second as Ref.ObjectRef<*>, completion, 28)
            else -> PlanSuspendTask(first as BillingManager, second as Purchase, completion, 29)
        }
    }

    /**
     * A p1 that is null or not a CoroutineScope fails the cast before any task code runs. The new
     * copy then starts at its first step with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (taskId) {
            // Tasks 3 and 4 report COROUTINE_SUSPENDED whatever their body returned. Body 3 leaves
            // only by suspending or by throwing, and body 4 always returns suspended after it
            // starts detectForever.
            3, 4 -> {
                (create(scope, continuation) as PlanSuspendTask).invokeSuspend(Result.success(Unit))
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> (create(scope, continuation) as PlanSuspendTask).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Every branch first checks label. 0 means a first run, the branch's known higher values mean
     * resumption after a suspension, and anything else throws IllegalStateException. The return
     * value is COROUTINE_SUSPENDED while the body waits, and otherwise the task's result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (taskId) {
            // Task 0 hands the uri to the holder's handler with this as continuation. Whether
            // handle finishes at once or resumes later at label 1, the task returns Unit and drops
            // the handler's result.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val handler = (first as UriHandlerHolder).handler
                    val uri = second as Uri
                    // label is set before the call, so that a later resume lands in the label 1
                    // branch instead of starting over.
                    label = 1
                    if (handler.handle(uri, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                // Task 1 hides the sheet. It first animates the offset back to zero, then clears
                // the visibility state and runs the runnable, in that order; a cancelled animation
                // therefore skips both.
                val sheet = first as DismissibleSheetState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val animator = sheet.offsetAnimator
                    label = 1
                    // animateBy takes a delta, so subtracting the current offset lands on zero. An
                    // offset of 120 gives animateBy(-120), which ends at 0.
                    if (animator.animateBy(0.0f - animator.offset, this) === suspended) {
                        return suspended
                    }
                }
                (sheet.visibility.state as MutableState<Any?>).value = false
                (second as Runnable).run()
                return Unit
            }
            // Task 2 waits one frame, then feeds the session's events into the listener. The
            // collection is treated as never completing normally, so a resume at label 2 throws
            // KotlinNothingValueException.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a_2.B(result)
                        throw KotlinNothingValueException()
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val frameCallback = UiCallbacks(13)
                    label = 1
                    // The frame clock comes from this coroutine's own context. Events are read
                    // only after that frame has passed.
                    if (FrameClocks.frameClock(context).withFrameNanos(FrameCallback(frameCallback, 0), this) === suspended) {
                        return suspended
                    }
                }
                val events = (first as TextInputSession).events()
                // When the session has no events, the task ends at once with Unit and nothing is
                // collected.
                if (events != null) {
                    val listener = second as TextInputListener
                    val collector = ListenerCollector(listener, 0)
                    label = 2
                    // The result of collect is ignored and the body always reports suspension. The
                    // collection runs until it is cancelled or fails.
                    EventFlow.collect(events as EventFlow, collector, this)
                    return suspended
                }
                return Unit
            }
            3 -> {
                // Task 3 blinks the cursor by writing the alpha of blinkState. Before it starts,
                // the earlier job in first is cancelled and joined, so that job has finished
                // before this one writes alpha.
                val blinkState = second as CursorBlinkState
                // 0: show the cursor, 3: continue the blink loop, 4: show again and wait
                val resumeAt: Int
                // Labels 0 and 1 both lead to the start of the blink, 1 being the resume after the
                // join. Labels 2 to 4 resume right after the call that suspended.
                when (label) {
                    0 -> {
                        a_2.B(result)
                        val job = first as Job?
                        if (job != null) {
                            label = 1
                            if (CoroutineBuilders.cancelAndJoin(job, this) === suspended) {
                                return suspended
                            }
                        }
                        // With no earlier job there is nothing to wait for, and the cursor is
                        // shown at once.
                        resumeAt = 0
                    }
                    1 -> {
                        a_2.B(result)
                        resumeAt = 0
                    }
                    2, 3, 4 -> resumeAt = label
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The try covers every suspension point, so any exit, cancellation included,
                // leaves alpha at 0 and hides the cursor.
                try {
                    when (resumeAt) {
                        // Label 2 was awaitCancellation, which ends only by throwing. A normal
                        // resume there therefore throws.
                        2 -> {
                            a_2.B(result)
                            throw KotlinNothingValueException()
                        }
                        3 -> a_2.B(result)
                        // Resume point 4 follows the hidden half of a blink. The cursor is shown
                        // again, then the 500 ms wait below runs before the loop continues. Resume
                        // point 3 follows a visible wait and enters the loop directly.
                        4 -> {
                            a_2.B(result)
                            blinkState.alpha.setFloatValue(1.0f)
                        }
                        else -> {
                            blinkState.alpha.setFloatValue(1.0f)
                            // When blinking is off, the cursor stays visible until the task is
                            // cancelled.
                            if (!blinkState.blinks) {
                                label = 2
                                CoroutineBuilders.awaitCancellation(this)
                                return suspended
                            }
                        }
                    }
                    // Skipped for resume point 3, because that 500 ms wait has just finished.
                    if (resumeAt != 3) {
                        label = 3
                        if (CoroutineBuilders.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // blink: alternate the alpha every 500 ms
                    while (true) {
                        // Timeline from a fresh start: alpha 1 at 0 ms, 0 at 500 ms, 1 at 1000 ms,
                        // 0 at 1500 ms. That is a full period of one second.
                        blinkState.alpha.setFloatValue(0.0f)
                        label = 4
                        if (CoroutineBuilders.delay(500L, this) === suspended) {
                            return suspended
                        }
                        blinkState.alpha.setFloatValue(1.0f)
                        label = 3
                        if (CoroutineBuilders.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Hides the cursor on every exit, then rethrows so cancellation still
                    // propagates.
                    blinkState.alpha.setFloatValue(0.0f)
                    throw e
                }
            }
            // Task 4 runs detectForever on the node with the handler and always reports
            // suspension. The detection must not end normally, so a resume at label 1 throws
            // KotlinNothingValueException.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                    throw KotlinNothingValueException()
                }
                a_2.B(result)
                val scope = first as PlatformTextInputModifierNode
                val handler = second as kotlin.Function2<*, *, *>
                label = 1
                GestureLoops.detectForever(scope, handler, this)
                return suspended
            }
            5 -> {
                // Task 5 starts one async PreloadTask per name in the scope stored in first,
                // awaits them all, logs them and passes the list to the callback.
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                    loaded = result.getOrNull()
                } else {
                    a_2.B(result)
                    val scope = first as CoroutineScope
                    val sources = PreloadRegistry.instance.sources as ArrayList<*>
                    val names = ArrayList<String>(sources.size)
                    val iterator = sources.iterator()
                    // any registered source ends the preload with an error
                    if (iterator.hasNext()) {
                        throw Failures.unexpectedElement(iterator)
                    }
                    val tasks = ArrayList<Any?>(names.size)
                    for (name in names) {
                        tasks.add(CoroutineBuilders.async(scope, null, PreloadTask(4, null, name), 3))
                    }
                    // first is cleared before suspending; the scope is not read again after this
                    // point.
                    first = null
                    label = 1
                    loaded = CoroutineBuilders.awaitAll(tasks, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // On both paths, loaded is the value returned by awaitAll, one entry per async
                // task.
                val results = loaded as List<*>
                if (TagLogger.enabled) {
                    PreloadLog.logger.d("preload finished")
                }
                if (TagLogger.enabled) {
                    // Logs the key of every result. Each element must be a PreloadResult, and the
                    // keys are mapped only when logging is enabled.
                    val keys = results.map { (it as PreloadResult).key() }
                    PreloadLog.logger.d(keys.toString())
                }
                if (TagLogger.enabled) {
                    PreloadLog.logger.d("preload results delivered")
                }
                (second as PreloadCallback).invoke(results)
                return Unit
            }
            6 -> {
                // Task 6 runs task 5 under a 60000 ms (one minute) timeout. Any Exception raised
                // while starting or resuming marks the preload as failed. Throwables that are not
                // Exceptions propagate instead.
                var failed = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        a_2.B(result)
                    } catch (e: Exception) {
                        failed = true
                    }
                } else {
                    a_2.B(result)
                    try {
                        val callback = second as PreloadCallback
                        // The loading task is built with no completion; it serves only as the
                        // block passed to withTimeout.
                        val loading = PlanSuspendTask(callback, null)
                        label = 1
                        if (CoroutineBuilders.withTimeout(60000L, loading, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failed = true
                    }
                }
                // On success nothing more happens here, because task 5 has already given its
                // results to the callback.
                if (failed) {
                    if (TagLogger.enabled) {
                        PreloadLog.logger.d("preload failed")
                    }
                    // The cache is emptied before the failure callback runs, so the callback sees
                    // no entries from a partial preload.
                    PreloadCache.entries.clear()
                    (first as PreloadFailureCallback).invoke()
                }
                return Unit
            }
            7 -> {
                // Labels 2 to 22 record which route was reset. The assignments below do not
                // suspend, so the body returns right after one of them, and resuming at any of
                // those labels only returns Unit.
                val viewModel = second as OnboardingViewModel
                when (label) {
                    0 -> {
                        a_2.B(result)
                        label = 1
                        if (CoroutineBuilders.delay(400L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a_2.B(result)
                    in 2..22 -> {
                        a_2.B(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // reset the answer that belongs to the route
                val route = first as OnboardingRoutes
                // Routes are compared with == against their singleton instances, in this order,
                // and the first match wins. A route that matches none leaves every field
                // unchanged, with label at 1.
                if (route == ActiveLevelQuestion.instance) {
                    label = 2
                    viewModel.activityLevelStored.value = ActivityLevel.Sedentary
                } else if (route == AgeQuestion.instance) {
                    // The reset value is the age read from UserPrefs at this moment, not a
                    // constant.
                    val age = UserPrefs.age()
                    label = 3
                    viewModel.activityLevelSource.value = age
                } else if (route == BodyTypeQuestion.instance) {
                    label = 4
                    viewModel.bodyTypeSource.value = null
                } else if (route == MainGoal.MAIN_GOAL) {
                    label = 5
                    viewModel.bodyWeightSource.value = null
                } else if (route == GoalBodyTypeQuestion.instance) {
                    label = 6
                    viewModel.desiredBodyTypeSource.value = null
                } else if (route == WorkoutPlaceQuestion.instance) {
                    label = 7
                    viewModel.workoutPlaceSource.value = null
                } else if (route == FitnessLevelQuestion.instance) {
                    label = 8
                    viewModel.workoutLevelSource.value = FitnessLevel.Beginner
                } else if (route == FocusAreaQuestion.instance) {
                    label = 9
                    viewModel.bodyHeightSource.value = emptyList()
                } else if (route == GenderQuestion.instance) {
                    label = 10
                    viewModel.bodyFatSource.value = Gender.NotToSay
                } else if (route == GoalWeight.GOAL_WEIGHT) {
                    label = 11
                    viewModel.goalWeightSource.value = null
                } else if (route == SetGoal.instance) {
                    label = 12
                    viewModel.selectedMotivations.value = emptyList()
                } else if (route == Height.HEIGHT) {
                    // The default is chosen by the stored gender and scaled by 10 to an integer.
                    // Male gives 177.0 × 10 = 1770, and any other gender gives 1650, both in the
                    // metric system.
                    val height = if (UserPrefs.gender() == Gender.Male) 177.0f else 165.0f
                    val value = UnitValue(MeasurementSystem.Metric, (height * 10).toInt())
                    label = 13
                    viewModel.currentWeightValue.value = value
                } else if (route == InjuredAreaQuestion.INJURED_AREA) {
                    label = 14
                    viewModel.medicalConditionsSource.value = emptyList()
                } else if (route == WorkoutTypeQuestion.instance) {
                    label = 15
                    viewModel.exerciseLimitSource.value = null
                } else if (route == MotivationQuestion.instance) {
                    label = 16
                    viewModel.selectedMotivations.value = emptyList()
                } else if (route == WeightQuestion.WEIGHT) {
                    // Same scaling as above: male gives 78.0 × 10 = 780, and any other gender
                    // gives 680.
                    val weight = if (UserPrefs.gender() == Gender.Male) 78.0f else 68.0f
                    val value = UnitValue(MeasurementSystem.Metric, (weight * 10).toInt())
                    label = 17
                    viewModel.currentHeightSource.value = value
                } else if (route == ClimbTypeQuestion.instance) {
                    label = 18
                    viewModel.climbSource.value = null
                } else if (route == DayLikeQuestion.instance) {
                    label = 19
                    viewModel.dailyLifeSource.value = null
                } else if (route == BendTypeQuestion.instance) {
                    label = 20
                    viewModel.bendSource.value = null
                } else if (route == SeeYourselfQuestion.instance) {
                    label = 21
                    viewModel.guideStepSource.value = null
                } else if (route == RewardsQuestion.instance) {
                    label = 22
                    viewModel.rewardStepSource.value = null
                }
                return Unit
            }
            // Task 8 stores the chosen activity level without any check. The assignment does not
            // suspend, and label 1 only marks that the step ran.
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val flow = (first as OnboardingViewModel).activityLevelStored
                    val level = second as ActivityLevel
                    label = 1
                    flow.value = level
                }
                return Unit
            }
            9 -> {
                // Task 9 is a single-choice toggle, compared by reference. Tapping the type
                // already selected clears it to null; any other type replaces it. With Slim
                // stored, tapping Slim gives null and tapping another type stores that type.
                val flow = (first as OnboardingViewModel).bodyTypeSource
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val current = flow.value
                    val selected = second as BodyType
                    if (current === selected) {
                        label = 1
                        flow.value = null
                    } else {
                        label = 2
                        flow.value = selected
                    }
                }
                return Unit
            }
            10 -> {
                // Task 10 applies the same single-choice toggle to the desired body type.
                val flow = (first as OnboardingViewModel).desiredBodyTypeSource
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val current = flow.value
                    val selected = second as GoalBodyType
                    if (current === selected) {
                        label = 1
                        flow.value = null
                    } else {
                        label = 2
                        flow.value = selected
                    }
                }
                return Unit
            }
            // Task 11 stores the workout place unconditionally, even when it equals the current
            // value.
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val flow = (first as OnboardingViewModel).workoutPlaceSource
                    val place = second as WorkoutPlace
                    label = 1
                    flow.value = place
                }
                return Unit
            }
            // Task 12 stores the chosen fitness level unconditionally.
            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val flow = (first as OnboardingViewModel).workoutLevelSource
                    val level = second as FitnessLevel
                    label = 1
                    flow.value = level
                }
                return Unit
            }
            // Task 13 stores the chosen Gender in bodyFatSource unconditionally.
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val flow = (first as OnboardingViewModel).bodyFatSource
                    val gender = second as Gender
                    label = 1
                    flow.value = gender
                }
                return Unit
            }
            14 -> {
                // Task 14 stores the type only when it differs from the current one. Unlike the
                // toggles, tapping the current type keeps it selected, and label then stays at 0.
                val flow = (first as OnboardingViewModel).exerciseLimitSource
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val current = flow.value as WorkoutType?
                    val selected = second as WorkoutType
                    if (current !== selected) {
                        label = 1
                        flow.value = selected
                    }
                }
                return Unit
            }
            15 -> {
                // Task 15 applies the same single-choice toggle to the climb type: the same value
                // clears to null, and another value replaces it.
                val flow = (first as OnboardingViewModel).climbSource
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val current = flow.value
                    val selected = second as ClimbType
                    if (current === selected) {
                        label = 1
                        flow.value = null
                    } else {
                        label = 2
                        flow.value = selected
                    }
                }
                return Unit
            }
            16 -> {
                // Task 16 applies the same single-choice toggle to the bend type.
                val flow = (first as OnboardingViewModel).bendSource
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val current = flow.value
                    val selected = second as BendType
                    if (current === selected) {
                        label = 1
                        flow.value = null
                    } else {
                        label = 2
                        flow.value = selected
                    }
                }
                return Unit
            }
            // Task 17 stores the chosen measurement system in currentWeightSource unconditionally.
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val flow = (first as OnboardingViewModel).currentWeightSource
                    val system = second as MeasurementSystem
                    label = 1
                    flow.value = system
                }
                return Unit
            }
            // Task 18 stores the chosen typical day unconditionally.
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val flow = (first as OnboardingViewModel).dailyLifeSource
                    val day = second as TypicalDay
                    label = 1
                    flow.value = day
                }
                return Unit
            }
            19 -> {
                // Task 19 passes the current list, as a set, and the tapped BodyPart to
                // SetUtils.toggle, then stores the result as a list. Going through a set drops
                // duplicate entries.
                val flow = (first as OnboardingViewModel).bodyHeightSource
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val updated = SetUtils.toggle(flow.value.toSet(), second as BodyPart)
                    label = 1
                    flow.value = updated.toList()
                }
                return Unit
            }
            20 -> {
                val flow = (first as OnboardingViewModel).medicalConditionsSource
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val current = flow.value.toSet()
                    val injuredArea = second as InjuredArea
                    // a single injured area can be selected; selecting it again clears it
                    val updated = current.toMutableSet()
                    // With {A} selected, tapping A gives {} and tapping B gives {B}. With nothing
                    // selected, tapping A gives {A}.
                    if (updated.contains(injuredArea)) {
                        updated.remove(injuredArea)
                    } else {
                        updated.clear()
                        updated.add(injuredArea)
                    }
                    val selection = updated.toSet()
                    label = 1
                    flow.value = selection.toList()
                }
                return Unit
            }
            21 -> {
                // Task 21 is a multi-choice toggle. A present value is removed and an absent one
                // is added at the end, while toSet keeps the existing order. From [A, B], tapping
                // C gives [A, B, C], and then tapping A gives [B, C].
                val flow = (first as OnboardingViewModel).selectedMotivations
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    val current = flow.value.toSet()
                    val motivateType = second as MotivateType
                    val updated = current.toMutableSet()
                    if (updated.contains(motivateType)) {
                        updated.remove(motivateType)
                    } else {
                        updated.add(motivateType)
                    }
                    val selection = updated.toSet()
                    label = 1
                    flow.value = selection.toList()
                }
                return Unit
            }
            // Task 22 never suspends; it returns whatever saveJson returns. The plan index comes
            // from label, and the counter's current element picks the file name.
            22 -> {
                a_2.B(result)
                val index = label
                val counter = (first as Ref.IntRef).element
                return MyPlanLoader.saveJson(index, MyPlanLoader.planFileName(counter), second as JSONObject)
            }
            // Task 23 calls the block with the classifier and this as continuation, and returns
            // the block's result, COROUTINE_SUSPENDED included. After a suspension, the value it
            // resumes with is returned.
            23 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                    return result.getOrNull()
                }
                a_2.B(result)
                val classifier = first as TextClassifier?
                if (classifier != null) {
                    val block = second as SuspendLambda
                    label = 1
                    return (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                }
                return null
            }
            // Task 24 awaits the table change check and then calls onRefreshed. onRefreshed also
            // runs before any rethrow, when the check fails on start or resume or the cast below
            // fails, so callers get exactly one callback per completed or failed run.
            24 -> {
                val onRefreshed = second as Function0<*>
                val changed: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    changed = try {
                        a_2.B(result)
                        result.getOrNull()
                    } catch (e: Throwable) {
                        onRefreshed.invoke()
                        throw e
                    }
                } else {
                    a_2.B(result)
                    changed = try {
                        val tracker = first as TableChangeTracker
                        label = 1
                        TableChangeTracker.checkChangedTables(tracker, this)
                    } catch (e: Throwable) {
                        onRefreshed.invoke()
                        throw e
                    }
                    // This check sits outside the try. A suspension returns without calling
                    // onRefreshed, which then runs on the resume path.
                    if (changed === suspended) {
                        return suspended
                    }
                }
                try {
                    // The set is only cast, never read. A value that is not a Set throws
                    // ClassCastException after onRefreshed has run.
                    changed as Set<*>
                } catch (e: Throwable) {
                    onRefreshed.invoke()
                    throw e
                }
                onRefreshed.invoke()
                return Unit
            }
            25 -> {
                // Task 25 animates the progress value to the route's progress within its question
                // section. The welcome route, transitions and routes outside all four sets leave
                // the value unchanged.
                val route = first as OnboardingRoutes
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                } else {
                    a_2.B(result)
                    if (route != WelcomeState.WELCOME) {
                        val isTransition = route is TransitionBase
                        if (!isTransition) {
                            // progress of the route inside its question section
                            val sectionProgress = SectionProgress(route, 5)
                            val progress: Float? =
                                if (route !is WelcomeState && !isTransition && route !is GuideHome) {
                                    if (QuestionSets.firstStepQuestions().contains(route)) {
                                        sectionProgress.invoke(0, QuestionSets.firstStepQuestions()) as Float
                                    } else if (QuestionSets.secondStepQuestions().contains(route)) {
                                        sectionProgress.invoke(1, QuestionSets.secondStepQuestions()) as Float
                                    } else if (QuestionSets.thirdStepQuestions().contains(route)) {
                                        sectionProgress.invoke(2, QuestionSets.thirdStepQuestions()) as Float
                                    } else if (QuestionSets.finalStepQuestions().contains(route)) {
                                        sectionProgress.invoke(3, QuestionSets.finalStepQuestions()) as Float
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            if (progress != null) {
                                val animated = second as AnimatedValue<Float, *>
                                val target = progress.toFloat()
                                label = 1
                                // Starts animateTo with this as continuation. When the animation
                                // later finishes, the body resumes at label 1 and returns Unit.
                                if (suspend { animated.animateTo(target) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            26 -> {
                a_2.B(result)
                // Task 26 turns the Success value into JSON text with Gson and parses it into a
                // JSONObject. That runs before the try, so a value that does not serialize to a
                // JSON object throws JSONException to the caller instead of returning false.
                val resultJson =
                    JSONObject(getFromJson().toJson((first as Success<*>).value))
                val jsonString = resultJson
                val planDirectory = second as String
                val fileName = PlanFileCache.planFileName(label)

                var outputStreamWriter: BufferedWriter? = null
                var resultBoolean: Boolean
                try {
                    // "MyPlanFile_3.json" gives "3", then 3. A name without the prefix is kept
                    // whole. A non-numeric index makes toInt throw NumberFormatException, which
                    // the catch below turns into false.
                    val planIndexString = fileName.substringAfter("MyPlanFile_", fileName).substringBefore(".json")

                    // the plan is written to a temporary file first, which then replaces the plan file
                    val myPlanFile = PlanFileCache.planFile(
                        planDirectory,
                        PlanFileCache.tempPlanFileName(planIndexString.toInt())
                    )
                    if (!myPlanFile.exists()) {
                        myPlanFile.createNewFile()
                    }
                    if (TagLogger.enabled) PlanFileLog.logger.d(myPlanFile.path)
                    // append is false, so any earlier contents of the temporary file are replaced,
                    // not extended.
                    outputStreamWriter =
                        BufferedWriter(OutputStreamWriter(

                            FileOutputStream(
                                myPlanFile.path, false
                            ), Charsets.UTF_8
                        ))
                    outputStreamWriter.write(jsonString.toString())
                    // The data is flushed and closed before any rename, so the renamed file holds
                    // the complete JSON.
                    outputStreamWriter.flush()
                    outputStreamWriter.close()
                    // The old plan file is moved aside before the rename so the target name is free.
                    // If the rename then fails, the temporary file is deleted, the old plan file is
                    // moved back and false is returned.
                    val planFile = PlanFileCache.planFile(planDirectory, fileName)
                    // The backup name is the plan file's full path with ".bak" appended, in the
                    // same directory.
                    val backupFile = File(planFile.path + ".bak")
                    // movedAside is true only when an old plan file existed and was renamed. Only
                    // then is the backup deleted or restored below.
                    val movedAside = planFile.exists() && planFile.renameTo(backupFile)
                    resultBoolean = if (myPlanFile.renameTo(planFile)) {
                        if (TagLogger.enabled) PlanFileLog.logger.d(planFile.path)
                        if (movedAside) backupFile.delete()
                        outputStreamWriter.close()
                        true
                    } else {
                        if (TagLogger.enabled) PlanFileLog.logger.d("plan file rename failed")
                        myPlanFile.delete()
                        if (movedAside) backupFile.renameTo(planFile)
                        outputStreamWriter.close()
                        false
                    }
                } catch (exception: Exception) {
                    // Any Exception thrown in the try is logged by its message and turned into a
                    // false result, after the writer is closed.
                    if (TagLogger.enabled) PlanFileLog.logger.d(exception.message)
                    outputStreamWriter?.close()
                    resultBoolean = false
                } catch (error: Throwable) {
                    // Throwables that are not Exceptions close the writer and propagate.
                    outputStreamWriter?.close()
                    throw error
                }
                // Returns true only when the temporary file replaced the plan file. Nothing here
                // suspends, and label is never changed.
                return resultBoolean
            }
            // Task 27 runs the block with the Transactor and this as continuation. It returns the
            // block's result, or after a suspension the value it resumes with.
            27 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                    return result.getOrNull()
                }
                a_2.B(result)
                val block = first as Function2<Any?, Any?, Any?>
                val connection = second as Transactor
                label = 1
                return block.invoke(connection, this)
            }
            // Task 28 reads the ObjectRef's element when the body runs, not when the task is
            // built, and passes it to the block.
            28 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                    return result.getOrNull()
                }
                a_2.B(result)
                val block = first as Function2<Any?, Any?, Any?>
                val element = (second as Ref.ObjectRef<*>).element
                label = 1
                return block.invoke(element, this)
            }
            else -> {
                // The default branch, id 29, suspends on a cancellable continuation that wraps the
                // intercepted continuation. The acknowledge call receives a CallbackRelay holding
                // the manager, the purchase and that continuation. The body returns whatever
                // continuation.getResult() yields, and a later resume at label 1 returns the
                // resumed value.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.B(result)
                    return result.getOrNull()
                }
                a_2.B(result)
                val manager = first as BillingManager
                val purchase = second as Purchase
                label = 1
                val continuation = CancellableContinuation(1, CoroutineIntrinsicsKt.intercepted(this))
                continuation.initCancellability()
                if (purchase.isAcknowledged) {
                    ContinuationResumes.resume(continuation, purchase)
                }
                val purchaseToken = purchase.purchaseToken
                // A purchase with no token throws IllegalArgumentException before any acknowledge
                // request is sent.
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val params = AcknowledgeParams()
                params.purchaseToken = purchaseToken
                // The request carries only the purchase token.
                manager.billingDataSource.billingClient.acknowledge(params, CallbackRelay(manager, purchase, continuation, 13))
                return continuation.getResult()
            }
        }
    }
}
