/*
 * Hosts the workout flow: onCreate copies the launch extras into ReviewViewModel and the module's
 * workout.WorkoutViewModel, builds the post-workout feedback decision once per view model, and
 * then sets up the nav host and the observers that drive the page. The helper objects
 * WorkoutActivityCallback, WorkoutFinishCoroutine and LambdaDispatcher get the activity itself and
 * call back into its public methods. Those methods share the view model's postWorkoutFeedback
 * decision, which back presses, showTrustpilotPrompt and startMusicIfEligible read and advance.
 * onDestroy frees the session and the detail music only when the activity is really finishing.
 */
package life.enerjoy.justfit.feature.workout.ui

import androidx.core.view.WindowInsetsControllerCompat
import B2.S
import B2.a
import achievement.AchievementManager
import app.guide4.AppLogger
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import app.boost.BoostManager
import app.subscribe.DiscountViewModel
import app.compose3.LambdaDispatcher
import workout2.PostWorkoutFeedbackContext
import app.bridelix.animation.AlertSource
import bridelix.BrideLixAttr
import app.bridelix.animation.BrideLixAttrs
import app.bridelix.animation.BrideLixSettings
import app.bridelix.animation.FourMinAlertManager
import kotlinx.coroutines.launch
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import life.enerjoy.justfit.R
import life.enerjoy.justfit.app.JustFitApplication
import app.workout2.ComposeLambda
import app.workout2.MusicPlayer
import app.myplan.MyPlanManager
import app.myplan.MyPlanManager2
import app.compose.FunctionObserver
import outcome.NoPromptOutcome
import pagecallbacks.PageControllerCallback
import app.fragment.PageFragmentController
import app.plan.ui.PathTracker
import app.main.ui.PremiumState
import promptgate.ViewModelDelegate
import prompts.PromptType
import app.workout3.WorkoutSettings
import app.push2.DauPushNotifier
import review.PostWorkoutFeedbackDecision
import app.camera.preview.PreviewTransform
import app.descriptor.SwitchLambda
import app.review2.TrustpilotEligibilityChecker
import app.window.MultiHolder
import app.achievement.WorkoutPlanRepository
import app.activities2.ReviewViewModel
import app.workout.review.WorkoutActivityCallback
import app.workout.review.WorkoutFinishCoroutine

/**
 * Implements WorkoutContinueHost through requestTrustpilotPrompt, which launches the prompt
 * coroutine at most once per activity instance.
 */
class WorkoutActivity : AppCompatActivity(), promptgate.WorkoutContinueHost {
    @get:JvmName("viewModel")
    private val viewModel: ReviewViewModel by viewModels()

    /** The workout's view model (WorkoutFinishCoroutine and WorkoutActivityCallback read it). */
    fun getViewModel(): ReviewViewModel = viewModel

    /** The workout has ended (WorkoutActivityCallback 1/2): WorkoutFinishCoroutine's mode 0 ends it. */
    fun onWorkoutDone() {
        lifecycleScope.launch(block = WorkoutFinishCoroutine(this, 0))
    }
    /**
     * Assigned near the end of onCreate. Code that may run earlier goes through
     * isContentContainerActive, which checks isInitialized first so it does not throw.
     */
    lateinit var subscribeContentContainer: PreviewTransform
    /**
     * A plain field, so it is not saved. A recreated activity starts at false again and may launch
     * the prompt coroutine once more.
     */
    private var trustpilotPromptShown = false

    override fun attachBaseContext(newBase: Context) {
        // The activity's resources come from the context returned by StringResources.wrap, not
        // from newBase directly.
        super.attachBaseContext(StringResources.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which is where the fragment manager restores saved
        // fragments.
        ComposeUtils2.setUp(this)
        super.onCreate(savedInstanceState)
        viewModel.bindViewModel(application)
        overridePendingTransition(R.anim.no_anim, R.anim.slide_from_bottom_holder)
        // A fresh start with no saved state goes on only if hasLaunched is already true; in this
        // code the flag is set only just below, after this check. A restored instance always
        // passes. For example, a first start in a new process with hasLaunched false finishes at
        // once.
        if (!hasLaunched && savedInstanceState == null) {
            finish()
            return
        }
        hasLaunched = true

        // Runs only on a fresh start, so recreation does not set the attribute or log the start
        // event a second time.
        if (savedInstanceState == null) {
            val workoutId = intent.getStringExtra("KEY_ARG_WORKOUT_ID") ?: ""
            val fromPage = intent.getStringExtra("KEY_ARG_FROM_PAGE") ?: ""
            if (!FourMinAlertManager.hasEnteredAnyWorkoutPlayer) {
                FourMinAlertManager.hasEnteredAnyWorkoutPlayer = true
            }
            // The attribute is set whenever the workout id is listed and hasBrideLixStarted() is
            // false. The event is logged only if fromPage equals some AlertSource entrySource;
            // with no match, nothing is logged.
            if (BrideLixSettings.containsWorkoutId(workoutId) && !FourMinAlertManager.hasBrideLixStarted()) {
                BrideLixAttrs.setAttribute(BrideLixAttr.FIRST_WORKOUT_STARTED, "true")
                AlertSource.entries.firstOrNull { it.entrySource == fromPage }?.let { source ->
                    AppLogger.logEvent(
                        "ws_4min_workout_start",
                        mapOf("entry_source" to source.entrySource)
                    )
                }
            }
        }

        // These extras are copied again on every create, recreation included. Missing booleans and
        // ints fall back to false and 0.
        viewModel.autoStartIfNeedVip = intent.getBooleanExtra("KEY_ARG_IF_NEED_VIP", false)
        viewModel.defaultWorkoutId =
            intent.getStringExtra("KEY_ARG_WORKOUT_ID") ?: viewModel.defaultWorkoutId
        viewModel.workoutType = intent.getIntExtra("KEY_ARG_WORKOUT_TYPE", 0)
        viewModel.openHeartRate = intent.getBooleanExtra("KEY_ARG_OPEN_HEART_RATE", false)
        viewModel.isUseDetailMusic = intent.getBooleanExtra("KEY_ARG_USE_DETAIL_MUSIC", false)
        // Detail music wins. With KEY_ARG_USE_DETAIL_MUSIC true, isNoMusic is false even if
        // KEY_ARG_IS_NO_MUSIC is true.
        viewModel.isNoMusic = if (viewModel.isUseDetailMusic) false else intent.getBooleanExtra("KEY_ARG_IS_NO_MUSIC", false)
        // Nullable string extras overwrite the view model only when present, so absent ones keep
        // the values it already holds.
        intent.getStringExtra("KEY_ARG_WORKOUT_NAME")?.let { viewModel.workoutName = it }
        viewModel.workoutRound = intent.getIntExtra("KEY_ARG_WORKOUT_ROUND", 0)
        intent.getStringExtra("KEY_ARG_GROUP_NAME")?.let { viewModel.groupName = it }
        intent.getStringExtra("KEY_ARG_FROM_PAGE")?.let { viewModel.fromPage = it }
        intent.getStringExtra("KEY_ARG_SCENE")?.let { viewModel.scene = it }
        viewModel.isMiniGameBoostWorkout = intent.getBooleanExtra("KEY_ARG_IS_MINI_GAME_BOOST_WORKOUT", false)
        viewModel.isMiniGameBoostResourceReady =
            intent.getBooleanExtra("KEY_ARG_IS_MINI_GAME_BOOST_RESOURCE_READY", false)
        viewModel.restoreDetailMusicPlaying =
            intent.getBooleanExtra("KEY_ARG_DETAIL_MUSIC_INITIALLY_PLAYING", false)
        // The player pages of the nav graph (module WorkoutPlayFragment/WorkoutStartFragment) read the workout from the
        // activity's workout.WorkoutViewModel, as the module's own WorkoutActivity fills it.
        val playerModel: workout.WorkoutViewModel by viewModels()
        // Filled after defaultWorkoutId and workoutType are settled above, so the player pages see
        // the same workout.
        playerModel.workoutId = viewModel.defaultWorkoutId
        playerModel.workoutType = viewModel.workoutType

        // Built only while the view model has no decision. Because the view model outlives
        // recreation, this runs once per workout screen.
        if (viewModel.postWorkoutFeedbackDecision == null) {
            val selectState = MyPlanManager2.stateFlow.value
            val todayWorkouts = MyPlanManager2.getWorkoutList().filter { it?.workout?.id == viewModel.defaultWorkoutId }
            // singleOrNull gives null when zero or several of the plan's workouts match this id,
            // so no day number is guessed.
            val todayDayNumber = todayWorkouts.singleOrNull()?.dayNumber

            // The selected day counts only when the selected workout is this one and the day is
            // positive. Example: selectDayNumber 3 with a matching id gives 3; a day of 0 or
            // another id falls back to todayDayNumber.
            val workoutDayNumberForReview = selectState.selectDayNumber
                .takeIf { selectState.selectWorkout?.id == viewModel.defaultWorkoutId && it > 0 }
                ?: todayDayNumber

            val feedbackContext = PostWorkoutFeedbackContext(
                workoutId = viewModel.defaultWorkoutId,
                pathId = (if (PremiumState.isVip()) BoostManager.selectDefaultPath()?.path else null)
                    ?.takeUnless { it.isBlank() },
                pathDayIndex = selectState.selectDayNumber
                    .takeIf {
                        selectState.selectWorkout?.id == viewModel.defaultWorkoutId && it > 0
                    }
                    ?: todayDayNumber?.takeIf { it > 0 },
                planLessonIdentity = workoutDayNumberForReview?.takeIf { it >= 1 }?.let {
                    if (PremiumState.isVip()) {
                        WorkoutPlanRepository.instance.getWsProgramKey(it, viewModel.defaultWorkoutId)
                    } else {
                        MyPlanManager.buildPlanTag(it, viewModel.defaultWorkoutId)
                    }
                }
            )
            val isEnglish = StringRepository.getCurrentLanguage().language == DownloadRequest.English
            val hasPlanWorkout =
                MyPlanManager2.findWorkoutById(viewModel.defaultWorkoutId) != null &&
                    !viewModel.isMiniGameBoostWorkout
            // True only for English, for a plan workout that is not a mini-game boost, and for a
            // path id outside the two listed ones. A null pathId is not in the set, so it passes.
            viewModel.isPlanCompletionPending =
                isEnglish && hasPlanWorkout && feedbackContext.pathId !in setOf("OSHJKQ", "QKSGAL")
            viewModel.postWorkoutFeedbackDecision =
                PostWorkoutFeedbackDecision(feedbackContext)
        }

        // In detail-music mode sound is on unless detailMusicType is "none". Otherwise it follows
        // musicEnable.
        val musicTypeOn = if (viewModel.isUseDetailMusic) {
            WorkoutSettings.detailMusicType != "none"
        } else {
            WorkoutSettings.musicEnable
        }
        viewModel.isSoundEnabled.value = musicTypeOn
        val directPlayMode = intent.getBooleanExtra("KEY_ARG_DIRECT_PLAY", false)

        // Set only on a fresh start, so recreation keeps the earlier timestamp.
        if (savedInstanceState == null) {
            viewModel.lastUpdateTime = System.currentTimeMillis()
        }

        val contentView = layoutInflater.inflate(R.layout.activity_workout_2, null, false)
        // Fails fast with the resource name if the layout lacks either required container.
        contentView.findViewById<FrameLayout>(R.id.workout_content)
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.workout_content)))
        contentView.findViewById<FragmentContainerView>(R.id.workout_nav_fragment)
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.workout_nav_fragment)))

        setContentView(contentView)
        // Replaces the start destination only on a fresh start. On recreation the NavHostFragment
        // restores its own graph and back stack.
        if (savedInstanceState == null && directPlayMode) {
            val hostFragment = supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
            val navController = hostFragment.navController
            val graph = navController.navInflater.inflate(R.navigation.workout_nav_2)
            graph.setStartDestination(R.id.OpenDirectPlayFragment)
            navController.setGraph(graph, null)
        }
        WindowInsetsControllerCompat(window, contentView).a.S(true)
        MultiHolder(this).applyWindowStyle()
        // Each observer is bound to this activity's lifecycle, so it is dropped on destroy and
        // registered again on the next create.
        viewModel.planLiveData.observe(
            this,
            FunctionObserver(
                PageControllerCallback(
                    PageFragmentController(R.id.workout_content, supportFragmentManager, this),
                    1
                ),
                25
            )
        )
        val discountViewModel: DiscountViewModel by viewModels()
        subscribeContentContainer = PreviewTransform(
            discountViewModel,
            supportFragmentManager,
            this,
            R.id.workout_content,
            SwitchLambda(3)
        )
        discountViewModel.resultEvent.observe(
            this,
            FunctionObserver(WorkoutActivityCallback(this, 1), 25)
        )
        viewModel.navigationEvents.observe(
            this,
            FunctionObserver(
                WorkoutActivityCallback(this, 2),
                25
            )
        )

        // The fragment manager delivers results under this key only while this activity is at
        // least started.
        supportFragmentManager.setFragmentResultListener(
            "trustpilot.workoutContinue",
            this,
            com.google.firebase.messaging.m_2(this, 22)
        )
        AchievementManager.emptyQueueSignal.observe(
            this,
            FunctionObserver(
                WorkoutActivityCallback(this, 3),
                25
            )
        )
        lifecycleScope.launch(block = WorkoutFinishCoroutine(this, null, 2))
        // Passes the current time as the moment of this workout launch.
        DauPushNotifier.scheduleTime(System.currentTimeMillis())
    }

    override fun onDestroy() {
        // A configuration change does not finish the activity, so the session and music survive it
        // and are released only on a real exit. The music player is touched only in detail-music
        // mode.
        if (isFinishing) {
            viewModel.workoutSession?.release()
            PathTracker.enabled = false
            PathTracker.shareEnabled = false
            if (viewModel.isUseDetailMusic) {
                MusicPlayer.started = false
                MusicPlayer.release()
            }
        }
        super.onDestroy()
    }

    override fun requestTrustpilotPrompt() {
        if (!trustpilotPromptShown) {
            trustpilotPromptShown = true
            lifecycleScope.launch(block = WorkoutFinishCoroutine(this, null, 0))
        }
    }

    /**
     * Returns true and moves the decision on past its optional step while the feedback flow is
     * active. It returns false otherwise, so the caller handles the back press as usual.
     */
    fun consumeBackPress(): Boolean {
        val decision = viewModel.postWorkoutFeedback
        if (!decision.isActive()) {
            return false
        }
        decision.advanceFromOptional()
        return true
    }

    fun isContentContainerActive(): Boolean =
        this::subscribeContentContainer.isInitialized && subscribeContentContainer.isShowing()

    /**
     * Whether the subscribe content container covers the page, under the name the done page's prompt checks read it
     * (feature WorkoutDoneFragment; the feedback prompt's check, compose3.LambdaDispatcher 15, reads isContentContainerActive).
     */
    fun isOverlayShowing(): Boolean = isContentContainerActive()

    /** The done page's measure button (feature WorkoutDoneFragment): opens heart-rate detection in the workout's nav host. */
    fun openHeartRateMeasure() {
        val hostFragment = supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
        hostFragment.navController.navigate(R.id.heartDetectFragment)
    }

    suspend fun showTrustpilotPrompt() {
        val decision = viewModel.postWorkoutFeedback
        // An already-attached dialog under this tag means the prompt is showing, so nothing is
        // evaluated twice.
        if (supportFragmentManager.findFragmentByTag("TrustpilotPromptDialog") != null) {
            return
        }
        val lazyState = (application as JustFitApplication).serviceLocator
        // The eligibility check is assembled from the application's service locator and evaluated
        // against the decision's progress.
        val isEligible = ViewModelDelegate(
            TrustpilotEligibilityChecker(lazyState.eligibilityRepository)::create,
            lazyState.promptSettings,
            lazyState.promptReporter::reportPromptEligible,
            ComposeLambda(decision, 9),
            8
        )
            .evaluate(
                decision.progress,
                LambdaDispatcher(15, decision, this),
                WorkoutActivityCallback(this, 0)
            )
        // Any outcome other than NoPromptOutcome moves the decision on from the prompt step.
        if (isEligible != NoPromptOutcome) {
            decision.advanceFromTrustpilot()
        }
    }

    suspend fun startMusicIfEligible(
        didFeedback: Boolean,
        feedbackProgress: Double,
        didSimpleFeedback: Boolean
    ): Boolean {
        // Waits for the feedback config before checking anything, so every return below reflects
        // that loaded config.
        val feedbackConfig = viewModel.feedbackConfigAsync().await()
        val decision = viewModel.postWorkoutFeedback
        // A decision that is already active counts as success, and its fields are left untouched.
        if (decision.isActive()) {
            return true
        }
        if (!feedbackConfig.enabled) {
            return false
        }
        // Waits for the running workout job, if any, to complete before shouldShowTrustpilot is
        // asked.
        viewModel.workoutJob?.join()
        val shouldShow = viewModel.shouldShowTrustpilot()
        // isActive is checked again because the decision may have become active while this
        // coroutine was suspended on the join.
        if (feedbackConfig.enabled && shouldShow && !decision.isActive()) {
            decision.config = feedbackConfig
            decision.didFeedback = didFeedback
            decision.progress = feedbackProgress
            // The simple feedback shows at most once. For example, didSimpleFeedback true with
            // simpleFeedbackShown already true gives false.
            decision.showSimpleFeedback = didSimpleFeedback && !decision.simpleFeedbackShown
            // Setting the state last publishes the prompt only after config, progress and flags
            // are in place.
            decision.mutableState.value = PromptType.Trustpilot
            return true
        }
        return false
    }

    companion object {
        /**
         * Shared by every instance in the process and back to false whenever the process starts
         * again. It is public, so code outside this class can set it.
         */
        @JvmField
        var hasLaunched = false
    }
}
