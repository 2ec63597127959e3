/*
 * Holds the state of one workout session: its launch arguments, sound switches, rest-screen
 * tracking and the post-workout feedback context that WorkoutActivity sets through
 * postWorkoutFeedbackDecision. bindViewModel is meant to be called once to tie the model to the
 * application's activity callbacks, and onCleared undoes that and releases the session, the
 * feedback holder and sounds. beginSession resets the per-session rest state whenever a new
 * session id arrives. resolveWorkoutStatus decides once per feedback context whether the workout
 * completed its plan day, and startWorkout and getWorkoutJob both run it before doing their own
 * work. startWorkout also advances plan progress: for VIP users it raises the plan's finished
 * days, and otherwise it moves the stored target index and next allowed date forward.
 */
package app.activities2

import app.achievement.WorkoutPlanRepository
import app.analytics.workout.WorkoutSummaryEvents
import app.billing.SharedUtils
import app.billing2.UserDataStore
import app.boost.BoostManager
import app.config3.TagLogger
import kotlinx.coroutines.Job
import app.coroutine.context.DelayUtils
import app.coroutine4.EventLiveData
import app.database.DatabaseAccess
import app.holder.ResourceHolder
import app.main.ui.PremiumState
import app.model.type.WorkoutPlayUiState
import app.myplan.MyPlanLoader
import app.myplan.MyPlanManager
import app.myplan.MyPlanManager2
import app.util.Logger2
import app.workout.review.SoundManager
import app.workout3.OnboardingController
import app.workout3.WorkoutSettings
import workout.download.WorkoutResourceDownloader
import workout2.CountdownSound
import workout2.CountdownStyle
import workout2.FeedbackConfig
import workout2.PostWorkoutFeedbackContext
import workout2.ProgressStyle
import workout2.RestScreenType
import workout2.WorkoutExperienceConfig
import workout2.WorkoutPreExerciseConfig
import workout2.WorkoutRestAction
import workout2.WorkoutRestMessages
import workout2.WorkoutSaveItem
import workout2.WorkoutSession
import dispatch.FeedbackAnalytics
import tasks.ResourceTaskMap
import results.VersionResult
import app.util4.UserInfoKey as PlayCoreLogger
import app.workout3.PostWorkoutFeedbackConfig
import kotlinx.coroutines.Deferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.app.Application
import com.google.firebase.messaging.j_2
import com.google.firebase.messaging.s
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class ReviewViewModel : ViewModel() {

    private var application: Application? = null

    /**
     * Each startWorkout call replaces this with the job it launches, and startWorkout returns that
     * job.
     */
    var workoutJob: Job? = null
    private var resourceHolder: ResourceHolder? = null
    var isEnabled = false
    var isPlanLoaded = false
    /**
     * Created on the first getWorkoutJob call and returned by every later one; nothing here clears
     * it, so its block runs at most once per view model.
     */
    private var downloadJob: Deferred<Any?>? = null
    var shouldAutoStart = true
    /**
     * The workout key that startWorkout matches against plan lesson identities; it is also exposed
     * as workoutId and workoutSlug.
     */
    @JvmField var defaultWorkoutId = "W000001"

    /** The workout of this session under the names the heart pages read: its id and its type (workoutFlow's source). */
    val workoutId: String get() = defaultWorkoutId
    val workout: Int get() = workoutType
    val workoutSlug: String get() = defaultWorkoutId
    val workoutNumber: Int get() = workoutType
    @JvmField var currentStep = 1

    /**
     * The post-workout question's feedback waiting to be sent (PostWorkoutFeedbackQuestionFragment's form shows only while
     * one with content exists; PostWorkoutFeedbackLambda reads it as a field). Nothing sets it yet.
     */
    @JvmField var pendingFeedback: PendingFeedback? = null
    private var sessionToken = ""
    private var userId = ""
    private var networkType = "unknown"
    var appVersion = "unknown"
    private val analyticsTracker = WorkoutSummaryEvents()
    /**
     * Registered on the application in bindViewModel and unregistered in onCleared.
     */
    private val activityCallbacks = j_2(this, 2)
    val preferenceStore = OnboardingController()

    /** The post-workout feedback state that WorkoutActivity drives (its prompt progress and flags). */
    val postWorkoutFeedback: OnboardingController get() = preferenceStore

    /** The post-workout feedback decision, built once by WorkoutActivity; its context is what this model resolves. */
    var postWorkoutFeedbackDecision: ResourceHolder?
        get() = resourceHolder
        set(value) { resourceHolder = value }
    @JvmField val requestScheduler = FeedbackAnalytics(13)
    /**
     * Per-action save items; computeDownloadProgress totals over every entry, and
     * resourceTaskCollection wraps this same map.
     */
    val resourceTasks = HashMap<String, WorkoutSaveItem>()
    private val resourceTaskCollection = ResourceTaskMap(resourceTasks, 2)
    private var sessionId = ""
    var workoutConfig: WorkoutExperienceConfig =
        WorkoutExperienceConfig(
            preExercise = WorkoutPreExerciseConfig(
                countdownStyle = CountdownStyle.Default,
                countdownSound = CountdownSound.Default,
                progressStyle = ProgressStyle.Default
            ),
            activeCountdownSound = CountdownSound.Default,
            feedback = FeedbackConfig(false, false),
            restScreen = RestScreenType.Default,
            restMessageIds = WorkoutRestMessages.ids,
            completionSound = CountdownSound.Default
        )
    /**
     * Cleared by beginSession whenever a new session starts.
     */
    private val pendingCompletions = HashMap<String, Any>()
    /**
     * Insertion-ordered and without duplicates, so addVisitedWorkout returns false for a key
     * already seen in this session; beginSession empties it.
     */
    private val visitedWorkouts = LinkedHashSet<String>()

    /** Records a rest screen of this session as seen; true only the first time its key comes (WorkoutRestFragment counts it). */
    fun addVisitedWorkout(key: String): Boolean = visitedWorkouts.add(key)
    val planLiveData = MutableLiveData<Any>()
    val workoutEvents = EventLiveData<Any>(4)
    val progressEvents = EventLiveData<Any>(4)
    private val errorEvents = EventLiveData<Any>(4)
    val loadingState = MutableLiveData<Any>()
    val completionState = MutableLiveData<Any>()
    private var sessionController: WorkoutSession? = null

    /** The workout's plan session (WorkoutActivity releases it when it finishes). */
    val workoutSession: WorkoutSession? get() = sessionController
    private val isRunning = AtomicBoolean(false)
    var hasPendingUpdate = false
    var isInitialized = false
    private var messagingSession: s? = null
    @JvmField var pendingCount = 0
    var isPaused = false
    var lastUpdateTime = 0L
    /**
     * The key of the last rest request that isNewRequest accepted; beginSession resets it to null
     * so the first rest screen of a new session always counts as new.
     */
    private var lastRequestKey: String? = null
    var lastPlanId: String? = null
    private var eventHandler: WorkoutPlayUiState? = null
    private var isCancelled = false
    /**
     * Must be assigned before getWorkoutResourceDownloader or downloader is called, otherwise the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var workoutResourceDownloader: WorkoutResourceDownloader

    /** The downloader under the call the heart result page makes (the property's own getter has this JVM name). */
    @JvmName("resourceDownloader")
    fun getWorkoutResourceDownloader(): WorkoutResourceDownloader = workoutResourceDownloader

    /** The same downloader under the name the heart result page's handler calls (HeartResultHandler). */
    fun downloader(): WorkoutResourceDownloader = workoutResourceDownloader

    val navigationEvents = EventLiveData<Any>(2)
    /**
     * Both switches take WorkoutSettings' values once, when the model is constructed; later
     * changes to those settings do not reach these LiveData.
     */
    val isDownloadEnabled = MutableLiveData(WorkoutSettings.audioEnable)
    val isSoundEnabled = MutableLiveData(WorkoutSettings.musicEnable)

    /** The music switch's state under the name the music page's switch listener (ValueHolder) updates. */
    val switchState: MutableLiveData<Boolean> get() = isSoundEnabled

    // The launch arguments that WorkoutActivity hands over from its intent.
    var autoStartIfNeedVip = false
    /**
     * Also read through workout and workoutNumber.
     */
    var workoutType = 0
    var openHeartRate = false
    var isUseDetailMusic = false
    var isNoMusic = false
    var workoutName = ""
    var workoutRound = 0
    var groupName = ""
    var fromPage = ""
    var scene = ""
    var isMiniGameBoostWorkout = false
    var isMiniGameBoostResourceReady = false
    var restoreDetailMusicPlaying = false

    /** Ties this view model to the application, whose activity callbacks it follows until onCleared. */
    fun bindViewModel(application: Application) {
        // Only the first application binds, so the callbacks are registered once; registering a
        // second time would add the same callbacks again.
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun onCleared() {
        // Clearing the reference after unregistering lets a later bindViewModel register the
        // callbacks again.
        application?.unregisterActivityLifecycleCallbacks(activityCallbacks)
        application = null
        sessionController?.complete()

        resourceHolder?.cancel()
        resourceHolder = null

        SoundManager.releaseAll()
    }

    fun beginSession(config: WorkoutExperienceConfig, sessionId: String) {
        // Re-entering the same session keeps its visited rest screens and last request key. On the
        // very first call messagingSession is null, so the reset runs even when the id matches the
        // initial empty one.
        if (this.sessionId == sessionId && messagingSession != null) return

        this.sessionId = sessionId
        this.workoutConfig = config

        // A fresh messaging session is built for every new session and given the config's rest
        // message ids.
        messagingSession = s(27).also { it.H(config.restMessageIds) }

        pendingCompletions.clear()
        lastRequestKey = null
        visitedWorkouts.clear()
        lastPlanId = null
    }

    fun resolveWorkoutStatus() {
        // Returns when no feedback decision has been set or it carries no context; a context that
        // is already dismissed has been resolved, so each context is decided only once.
        val feedback = resourceHolder?.first as PostWorkoutFeedbackContext? ?: return
        if (feedback.dismissed) return

        val workoutId = feedback.workoutId
        val dayIndex = feedback.pathDayIndex
        val planId = feedback.planLessonIdentity
        var completed: Boolean? = null

        when {
            // VIP path: the lesson identity must equal the program key for this day and workout,
            // and the day counts as done when it is within the plan's finished days. For example,
            // day 3 with finishDays 3 gives true, and with finishDays 2 gives false.
            dayIndex != null && planId != null && PremiumState.isVip() -> {
                val expectedPlanId = WorkoutPlanRepository.getWsProgramKey(dayIndex, workoutId)
                if (planId == expectedPlanId) {
                    val planInfo = BoostManager.selectDefaultPath()?.path
                    val plan = planInfo?.let { DatabaseAccess.findPlan(it) }
                    if (plan != null) {
                        completed = dayIndex <= plan.finishDays
                    }
                }
            }

            // Non-VIP path: the day counts as done when it lies before the current target index.
            // For example, target 4 with day 3 gives true, and day 4 gives false. A mismatched
            // identity or a missing plan leaves completed null in either branch.
            dayIndex != null && planId != null -> {
                val expectedPlanId = MyPlanManager.buildPlanTag(dayIndex, workoutId)
                if (planId == expectedPlanId) {
                    completed = dayIndex < MyPlanManager.getPlanTargetIndex()
                }
            }
        }

        // A null submitted means the outcome could not be decided. Marking the context dismissed
        // makes every later call return early.
        if (!feedback.dismissed) {
            feedback.submitted = completed
            feedback.dismissed = true
        }

        if (completed == null && TagLogger.enabled) {
            Logger2.Companion
        }
    }

    fun isPlanCompletionPending(): Boolean {
        // True only for a loaded plan whose feedback context names a plan day and lesson, has been
        // resolved, and was resolved as not completed; an undecided (null) outcome does not count.
        if (!isPlanLoaded) return false
        val feedback = resourceHolder?.first as PostWorkoutFeedbackContext? ?: return false
        return feedback.planLessonIdentity != null &&
                feedback.pathDayIndex != null &&
                feedback.dismissed &&
                feedback.submitted == false
    }

    /**
     * Returns the scaled calorie total, the summed real exercise durations and the number of
     * items. An empty map gives zeros for all three.
     */
    fun computeDownloadProgress(): VersionResult {
        var vibrationDuration = 0
        var exerciseTime = 0

        for ((_, item) in resourceTasks) {
            val duration = item.action.exerciseCal
            // Each action's calories are scaled by the share of planned time actually exercised.
            // Multiplying before the integer division keeps precision: 30 * 20 / 40 = 15, while 30
            // * 7 / 40 = 5.
            vibrationDuration += duration * item.realExerciseDuration / item.exerciseTime
            exerciseTime += item.realExerciseDuration
        }

        // The third value is the entry count, not a sum.
        return VersionResult(vibrationDuration, exerciseTime, resourceTasks.size)
    }

    /**
     * Resolves the feedback status first, launches the given function as the workout job, and then
     * records plan progress when the context ties this workout to a plan day. It returns the
     * launched job on every path.
     */
    fun startWorkout(function: () -> Unit): Job {
        resolveWorkoutStatus()
        workoutJob = DelayUtils.launch(viewModelScope, null, null, MultiStateSuspendLambda(function, this, null, 0), 0)

        val workoutKey = defaultWorkoutId
        val planLessonId = (resourceHolder?.first as PostWorkoutFeedbackContext?)?.pathDayIndex
        // Without a plan lesson identity, the job is returned and plan progress is left untouched.
        val planLessonIdentity = (resourceHolder?.first as PostWorkoutFeedbackContext?)?.planLessonIdentity ?: return workoutJob!!
        val workoutCompleteMessage = MyPlanManager2.pendingCache

        if (planLessonId != null) {
            if (PremiumState.isVip()) {
                val expectedLessonNumber = WorkoutPlanRepository.getWsProgramKey(planLessonId, workoutKey)
                if (planLessonIdentity == expectedLessonNumber) {
                    val planInfo = BoostManager.selectDefaultPath()?.path
                    val plan = planInfo?.let { DatabaseAccess.findPlan(it) }
                    if (plan != null) {
                        // Finished days only ever move forward. With finishDays 5, lesson 3 leaves
                        // the plan unchanged and lesson 6 saves it as 6; the completion message is
                        // posted in both cases once the plan exists.
                        if (planLessonId > plan.finishDays) {
                            val updatedFinishDays = plan.copy(finishDays = planLessonId)
                            DatabaseAccess.savePlan(updatedFinishDays, isUpdate = true)
                        }
                        workoutCompleteMessage.setValue(workoutKey)
                    }
                }
            } else {
                val currentTargetIndex = MyPlanManager.getPlanTargetIndex()
                // A non-VIP finish counts only for the current target day, with a matching lesson
                // identity and the target day's own workout.
                if (planLessonId != currentTargetIndex) return workoutJob!!
                val expectedLessonNumber = MyPlanManager.buildPlanTag(planLessonId, workoutKey)
                if (planLessonIdentity != expectedLessonNumber) return workoutJob!!
                val targetWorkoutId = MyPlanManager.getWorkoutIdentifier(currentTargetIndex)
                if (workoutKey == targetWorkoutId) {
                    val cachedPlanData = MyPlanManager2.getWorkoutList()
                    // The loop leaves offsetDays at the number of items after the last target-day
                    // item, up to and including the first item of the next day. For days [1, 2, 2,
                    // 3] with target 2, it ends at 1. With no next-day item, it counts to the end
                    // of the list.
                    var offsetDays = 0
                    val iterator = cachedPlanData.iterator()
                    while (iterator.hasNext()) {
                        val currentItem = iterator.next()
                        offsetDays++
                        // Count the items from the current target day up to the next one
                        if (currentItem?.dayNumber == currentTargetIndex) {
                            offsetDays = 0
                        } else if (currentItem?.dayNumber == (currentTargetIndex + 1)) {
                            break
                        }
                    }

                    val currentDate = Date()

                    // Moves the target to the next plan day.
                    UserDataStore.putValue(PlayCoreLogger("planTargetIndex", 5), currentTargetIndex + 1)

                    val lastSpecialPlanFinishedDate = currentDate.time
                    UserDataStore.putValue(PlayCoreLogger("lastSpecialPlanFinishedDate", 5), lastSpecialPlanFinishedDate)
                    // The next special plan is allowed offsetDays whole days (86,400,000 ms each)
                    // after now; an offset of 1 gives exactly 24 hours later.
                    val dateLimit = Date(currentDate.time + (offsetDays * 86400000L)).time
                    UserDataStore.putValue(PlayCoreLogger("nextSpecialPlanAllowedDate", 5), dateLimit)
                    // Reads the stored finished-info JSON as a map. A blank stored string, or a
                    // stored value that is not a String (ClassCastException), yields null so a new
                    // map is started.
                    val currentFinishedInfo = try {
                        val strValue = UserDataStore.getValue(PlayCoreLogger("specialPlanFinishedInfo", 5), "",
                            String::class.java) as String
                        if (strValue.isNotEmpty()) SharedUtils.jsonObjectToMap(JSONObject(strValue)).toMutableMap() else null
                    } catch (exception: ClassCastException) {
                        null
                    }

                    // Entries are keyed by the local yyyy-MM-dd date, so a second finish on the
                    // same day overwrites that day's index instead of adding an entry.
                    if (currentFinishedInfo == null) {
                        val finishedInfo = mutableMapOf(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate) to currentTargetIndex)
                        MyPlanManager.logFinishedInfo(finishedInfo)
                    } else {
                        currentFinishedInfo.put(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate), currentTargetIndex)
                        MyPlanManager.logFinishedInfo(currentFinishedInfo)
                    }
                    // Posts the finished workout key to the shared pending cache and then starts a
                    // plan sync.
                    workoutCompleteMessage.setValue(workoutKey)
                    MyPlanLoader.launchSync()
                }
            }
        }
        return workoutJob!!
    }

    fun isNewRequest(restAction: WorkoutRestAction): Boolean {
        // The key joins the rest index, screen type, content id and action name with colons, so
        // any one of them changing makes the request new.
        val requestKey = buildString {
            append(restAction.restIndex)
            append(":")
            append(restAction.restScreenType)
            append(":")
            append(restAction.contentId)
        } + ":" + restAction.action.name

        // Only an immediate repeat is rejected. The sequence A, A, B, A returns true, false, true,
        // true.
        if (lastRequestKey == requestKey) return false

        lastRequestKey = requestKey
        return true
    }

    /** The post-workout feedback config (FeedbackCoroutine kind 1), computed once and shared. */
    @Suppress("UNCHECKED_CAST")
    fun feedbackConfigAsync(): Deferred<PostWorkoutFeedbackConfig> = getWorkoutJob() as Deferred<PostWorkoutFeedbackConfig>

    /** Whether a rest screen's view is tracked (RestFragment's FeedbackActionHandler): only a new rest request is. */
    fun shouldTrackRest(restAction: WorkoutRestAction): Boolean = isNewRequest(restAction)

    /** The same check under the name ReviewActionRunnable calls: whether this rest screen is shown as a new one (and tracked). */
    fun showRestScreen(restAction: WorkoutRestAction): Boolean = isNewRequest(restAction)

    /**
     * Resolves the feedback status on every call, then returns the cached deferred or starts
     * FeedbackCoroutine kind 1 in viewModelScope and caches it. feedbackConfigAsync casts this
     * same deferred.
     */
    fun getWorkoutJob(): Deferred<Any?> {
        resolveWorkoutStatus()
        return downloadJob ?: DelayUtils.async(
            scope = viewModelScope,
            block = FeedbackCoroutine(this, null, 1)
        ).also { downloadJob = it }
    }
}
