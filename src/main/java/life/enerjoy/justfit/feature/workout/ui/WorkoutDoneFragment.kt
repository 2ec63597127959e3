/*
 * Runs the screen shown after a workout ends: it can start saving the workout, fills in calories,
 * minutes and sets, plays a staggered entrance animation with a Lottie ribbon and a looping
 * fireworks video, and offers share and heart-rate actions. onAttach builds the prompt eligibility
 * tracker, and onViewCreated does all the view setup. saveJob is started only when the page opens
 * with From set to "Workout", and both launchCompletionJob and the rating-prompt check wait on it
 * through awaitWorkoutSaved before acting. Opening with From set to "HeartResult" skips the
 * animations and goes straight to finishing. onDestroyView unregisters the screenshot observer,
 * stops the ribbon and releases the video player.
 */
package life.enerjoy.justfit.feature.workout.ui

import account.AccountState
import analytics.Analytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.a
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import anim.createFloatAnimator
import app.mainthread.MainThreadHelper as AppContextProvider
import app.fragment.BindingFragment
import app.workout.Workout
import cloud.CloudWorkoutHistory
import com.airbnb.lottie.LottieAnimationView
import databinding.WorkoutDoneBinding
import dates.DateUtil
import eligibility.PromptEligibilityTracker
import features.FeatureFlags
import home.HomeState
import insets.InsetsHelper
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import life.enerjoy.justfit.app.JustFitApplication
import params.ParamsViewModel
import plan.MyPlanRepository
import popup.PopupQueue
import popup.showPopup
import prefs.AppPrefs
import prompt.PromptRequestFactory
import share.ScreenshotObserver
import share.ShareCardDialog
import source.SourceMatcher
import workoutdone.DonePromptHolder as StateHolder
import template.ActivityTemplateProgress
import app.util9.AppUtils.getLocalizedString as localizedString
import app.config4.ResourceHelper.getDisplayHeight as screenHeight
import app.billing.SharedUtils.dpToPx
import userdata.LocalWorkoutHistory
import userdata.UserSettings
import workout.CompletionSoundViewModel
import workout.WorkoutViewModel
import workoutdone.DonePromptState
import workouts.WorkoutRepository
import androidx.compose.runtime.currentComposer

class WorkoutDoneFragment : BindingFragment<WorkoutDoneBinding>(2131558621) {

    /**
     * Base start delay in milliseconds, added to every entrance animation's own offset so the
     * whole sequence shifts together.
     */
    private val animationBaseDelay = 400L

    /**
     * Built when the fragment is constructed and registered only while the view exists
     * (onViewCreated to onDestroyView); its onScreenshot callback opens the share dialog.
     */
    private val mediaObserver = ScreenshotObserver(AppContextProvider.get())

    /**
     * Scoped to the activity, so the same workout session is shared with the other screens of the
     * workout flow, while the two view models below belong to this fragment only.
     */
    val workoutViewModel: WorkoutViewModel by activityViewModels()

    private val paramsViewModel: ParamsViewModel by viewModels()

    private val soundViewModel: CompletionSoundViewModel by viewModels()

    /**
     * Filled asynchronously by the name-loading coroutines in onViewCreated; a share dialog opened
     * before loading finishes gets the empty string.
     */
    var workoutName = ""

    /**
     * canShowRatingPrompt allows a rating prompt only while this holder's value is
     * DonePromptState.NotShown.
     */
    val promptState = StateHolder(14)

    private val sourceTracker = SourceMatcher(13)

    /**
     * Picked once per fragment instance from 1 to 6 inclusive, so repeated shares from the same
     * page use the same icon.
     */
    private val iconIndex = (1..6).random()

    private var lottieView: LottieAnimationView? = null
    private var playerView: PlayerView? = null
    /**
     * Stays null when onAttach finds no JustFitApplication or no prompt dependencies; the prompt
     * step at the end of onViewCreated then does nothing.
     */
    private var promptEligibilityBridge: PromptEligibilityTracker? = null
    /**
     * Set only when the page opens from a finished workout; a null value makes awaitWorkoutSaved
     * return false, which blocks both completion and the rating prompt.
     */
    private var saveJob: Job? = null
    /**
     * Kept so launchCompletionJob can ignore repeat calls while one completion is still running.
     */
    private var completionJob: Job? = null

    /**
     * Suspends until the save coroutine ends and reports whether it succeeded. Job.isCancelled is
     * also true when the job failed with an exception, so a failed save returns false as well as a
     * cancelled one.
     */
    suspend fun awaitWorkoutSaved(): Boolean {
        val job = saveJob ?: return false
        job.join()
        return !job.isCancelled
    }

    // True only while this page is resumed and still the current navigation destination
    fun isPromptAllowed(owner: LifecycleOwner, activity: WorkoutActivity): Boolean {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == 2131361857 && !activity.isOverlayShowing()) {
                return true
            }
        }
        return false
    }

    /**
     * Same page and overlay checks as isPromptAllowed, plus two more: the prompt holder must still
     * be NotShown, and no popup may be active in PopupQueue. The checks short-circuit in order, so
     * the navigation controller is consulted only when the lifecycle is resumed.
     */
    fun canShowRatingPrompt(owner: LifecycleOwner, activity: WorkoutActivity): Boolean {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == 2131361857 && !activity.isOverlayShowing() &&
                promptState.value == DonePromptState.NotShown
            ) {
                if (PopupQueue.activePopups.size <= 0) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /** The rating prompt's readiness as WorkoutDoneCheck/WorkoutDoneAction call it (the fragment passed in): canShowRatingPrompt. */
        @JvmStatic
        fun isReadyForRatingPrompt(fragment: WorkoutDoneFragment, owner: LifecycleOwner, activity: WorkoutActivity): Boolean =
            fragment.canShowRatingPrompt(owner, activity)

        /** The first prompt's readiness under the same callers' name: isPromptAllowed. */
        @JvmStatic
        fun isReadyForFirstPrompt(fragment: WorkoutDoneFragment, owner: LifecycleOwner, activity: WorkoutActivity): Boolean =
            fragment.isPromptAllowed(owner, activity)
    }

    /**
     * Wires the tracker from the application's prompt dependencies: requests come from a
     * PromptRequestFactory over the dependency client, and eligibility goes to the eligibility
     * reporter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = context.applicationContext as? JustFitApplication ?: return
        val dependencies = app.promptDependencies ?: return
        promptEligibilityBridge = PromptEligibilityTracker(
            PromptRequestFactory(dependencies.client)::create,
            dependencies.settings,
            dependencies.eligibilityReporter::reportPromptEligible,
        )
    }

    /**
     * The player is released and the reference cleared, so the next onViewCreated builds a fresh
     * player instead of reusing a released one.
     */
    override fun onDestroyView() {
        mediaObserver.unregister()
        lottieView?.cancelAnimation()
        playerView?.player?.release()
        playerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        workoutViewModel.onDonePageShown()
        // Read before the "From" argument is cleared below; reading it afterwards would always
        // miss the "Workout" case and skip the rating prompt.
        val fromWorkout = sourceTracker.isFromWorkout(arguments?.getString("From"))

        InsetsHelper.applyInsets(view) { insets ->
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Back presses are swallowed while the done page is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }

        mediaObserver.register()

        if (workoutViewModel.entrySource == "ActivityTemplate") {
            ActivityTemplateProgress.markWorkoutDone(workoutViewModel.workoutId)
        }

        // Clearing "From" in the fragment's arguments, which outlive the view, stops a later view
        // recreation from saving the same workout a second time.
        if (arguments?.getString("From") == "Workout") {
            val args = arguments ?: Bundle()
            args.putString("From", null)
            arguments = args
            saveJob = workoutViewModel.saveWorkout { }
        }

        // If the last active time falls on an earlier day than now, the home screen is flagged to
        // refresh when it resumes.
        if (!DateUtil.isSameDay(AppPrefs.lastActiveTime(), System.currentTimeMillis())) {
            HomeState.refreshOnResume = true
        }
        binding!!.tvSaveContinue.setOnClickListener { launchCompletionJob() }
        binding!!.actionText.setOnClickListener { showShareDialog() }
        binding!!.actionArea.setOnClickListener { showShareDialog() }
        binding!!.composeContent.setContent {
            hh.ComposeLambda(this@WorkoutDoneFragment, 10).invoke(currentComposer, 0)
        }
        binding!!.measureHeartButton.setOnClickListener {
            (activity as? WorkoutActivity)?.openHeartRateMeasure()
        }
        binding!!.tvKcal.text = "0"
        binding!!.tvTime.text = "0"
        binding!!.tvSetsValue.text = "0"
        val workoutSummary = workoutViewModel.summary()
        val sets = workoutSummary.sets
        binding!!.tvKcal.text = workoutSummary.kcal.toString()
        // Integer division truncates and the result is floored at 1, e.g. 45 seconds gives 0 and
        // shows 1, while 125 seconds gives 2.
        binding!!.tvTime.text = max(workoutSummary.durationSeconds / 60, 1).toString()
        binding!!.tvSetsValue.text = sets.toString()
        // Zero or one set takes the first label string; two or more take the second.
        if (sets <= 1) {
            binding!!.tvSetsLabel.text = localizedString(2131953157)
        } else {
            binding!!.tvSetsLabel.text = localizedString(2131953158)
        }
        // Rebinds the completion title each time the repository publishes a workout, for as long
        // as the view lifecycle lasts.
        WorkoutRepository.currentWorkout.observe(viewLifecycleOwner) { workout ->
            bindCompletionText(workout)
        }

        // The heart-rate return path loads the name for sharing and completes straight away; it
        // skips the analytics event, the sound and every animation below.
        if (arguments?.getString("From") == "HeartResult") {
            val onNameLoaded: (String) -> Unit = { name -> workoutName = name }
            // Plan workouts take their name from the plan repository; any other workout is loaded
            // through the view model.
            if (MyPlanRepository.containsWorkout(workoutViewModel.workoutId)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    onNameLoaded(MyPlanRepository.workoutName(workoutViewModel.workoutId))
                }
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    onNameLoaded(workoutViewModel.loadWorkoutName())
                }
            }
            launchCompletionJob()
            return
        }

        Analytics.logEvent("DonePage_Viewed_Android")

        // Recorded only on the normal path, never on the heart-rate return path above.
        UserSettings.lastWorkoutFinishedAt = workoutViewModel.finishedAt

        val onNameLoaded: (String) -> Unit = { name -> workoutName = name }
        if (MyPlanRepository.containsWorkout(workoutViewModel.workoutId)) {
            viewLifecycleOwner.lifecycleScope.launch {
                onNameLoaded(MyPlanRepository.workoutName(workoutViewModel.workoutId))
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                onNameLoaded(workoutViewModel.loadWorkoutName())
            }
        }

        soundViewModel.prepareCompletionSound(
            requireContext(),
            workoutViewModel.session.completionSound
        )

        val delay = animationBaseDelay
        binding!!.ivLike.apply {
            // Starting offset of 19.7% of the screen height; on a 2000 px tall screen the icon
            // starts about 394 px below its resting place.
            val base = screenHeight() * 0.197f

            scaleX = 0f
            scaleY = 0f
            rotation = -30f
            translationY = base

            // Scale grows from 0 to an overshoot of 1.2 between 400 and 767 ms, then snaps to 1
            // when the animation ends.
            createFloatAnimator(367L, floatArrayOf(0f, 1.2f)).apply {
                startDelay = delay
                interpolator = PathInterpolator(0.32f, 0.68f, 0.6f, 1.0f)
                addUpdateListener {
                    val value = it.animatedValue as Float
                    scaleX = value
                    scaleY = value
                }
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            scaleX = 1f
                            scaleY = 1f
                        }
                    }
                )
            }.start()

            // Runs alongside the scale: it turns from -30 to 3 degrees and then snaps upright to 0
            // when it ends.
            createFloatAnimator(367L, floatArrayOf(-30f, 3f)).apply {
                startDelay = delay
                interpolator = PathInterpolator(0.36f, 0.66f, 0.7f, 0.94f)
                addUpdateListener { rotation = it.animatedValue as Float }
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            rotation = 0f
                        }
                    }
                )
            }.start()

            // Starts at 1267 ms and slides the icon up from the base offset to 0 by 1950 ms, after
            // the pop-in has settled.
            createFloatAnimator(683L, floatArrayOf(1f, 0f)).apply {
                startDelay = 867L + delay
                interpolator = PathInterpolator(0.65f, 0.08f, 0.35f, 0.95f)
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    translationY = base * progress
                }
            }.start()
        }

        val title = binding!!.tvTitle
        val complete = binding!!.tvComplete
        val textOffset = dpToPx(22f)
        title.alpha = 0f
        complete.alpha = 0f
        title.translationY = textOffset
        complete.translationY = textOffset

        // Title and completion text fade in together and rise 22 dp between 1600 and 2067 ms.
        createFloatAnimator(467L, floatArrayOf(0f, 1f)).apply {
            startDelay = 1200L + delay
            interpolator = PathInterpolator(0.67f, 0.1f, 0.32f, 0.88f)
            addUpdateListener {
                val progress = it.animatedValue as Float
                title.alpha = progress
                title.translationY = textOffset * (1f - progress)
                complete.alpha = progress
                complete.translationY = textOffset * (1f - progress)
            }
        }.start()

        val measureButton = binding!!.measureHeartButton
        val saveButton = binding!!.tvSaveContinue
        val buttonOffset = dpToPx(22f)
        // INVISIBLE keeps the buttons in the layout, so they take up space but cannot be seen or
        // tapped before the animation.
        measureButton.visibility = View.INVISIBLE
        measureButton.translationY = buttonOffset
        saveButton.visibility = View.INVISIBLE
        saveButton.translationY = buttonOffset

        // Buttons become visible when the animation starts at 1650 ms and slide into place by 2000
        // ms.
        createFloatAnimator(350L, floatArrayOf(0f, 1f)).apply {
            startDelay = 1250L + delay
            interpolator = PathInterpolator(0.53f, 0.01f, 0.45f, 0.99f)
            addUpdateListener {
                val progress = it.animatedValue as Float
                saveButton.translationY = buttonOffset * (1f - progress)
                measureButton.translationY = buttonOffset * (1f - progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    saveButton.visibility = View.VISIBLE
                    measureButton.visibility = View.VISIBLE
                }
            })
        }.start()

        val kcalBackground = binding!!.bgKcal
        val timeBackground = binding!!.bgTime
        val setsBackground = binding!!.bgSets
        val statsOffset = dpToPx(24f)
        kcalBackground.alpha = 0f
        timeBackground.alpha = 0f
        setsBackground.alpha = 0f
        kcalBackground.translationY = statsOffset
        timeBackground.translationY = statsOffset
        setsBackground.translationY = statsOffset

        // Stat cards animate from 1783 to 2450 ms; the 1.66 control point lets the curve go above
        // 1, so the cards briefly rise past their resting place before settling.
        createFloatAnimator(667L, floatArrayOf(0f, 1f)).apply {
            startDelay = delay + 1383L
            interpolator = PathInterpolator(0.32f, 1.66f, 0.6f, 1.0f)
            addUpdateListener {
                val p = it.animatedValue as Float
                kcalBackground.alpha = p
                kcalBackground.translationY = statsOffset * (1f - p)
                timeBackground.alpha = p
                timeBackground.translationY = statsOffset * (1f - p)
                setsBackground.alpha = p
                setsBackground.translationY = statsOffset * (1f - p)
            }
        }.start()

        // A fresh ribbon view is created for every view creation and kept in lottieView so
        // onDestroyView can cancel it.
        val ribbonView = LottieAnimationView(requireContext())
        binding!!.ribbonContainer.addView(
            ribbonView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ribbonView.setAnimation("Lotties/Workout/Workout_Done_Ribbon/data.json")
        lifecycleScope.a {
            ribbonView.playAnimation()
        }
        lottieView = ribbonView

        val currentPlayerView = playerView
        if (currentPlayerView == null) {
            // Decoder fallback lets playback try another decoder when the first one fails,
            // REPEAT_MODE_ONE loops the clip, and the controller is hidden so the video plays only
            // as a backdrop.
            val fireworksView = PlayerView(requireContext())
            val player = ExoPlayer.Builder(requireContext())
                .setRenderersFactory(
                    DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true)
                )
                .setLoadControl(DefaultLoadControl())
                .build()
                .also {
                    it.setMediaItem(
                        MediaItem.Builder()
                            .setUri("asset://android_asset/Videos/Workout/Workout_Done_Fireworks.mp4")
                            .build()
                    )
                    it.repeatMode = Player.REPEAT_MODE_ONE
                    fireworksView.player = it
                    fireworksView.useController = false
                    it.prepare()
                }
            binding!!.fireworksContainer.addView(
                fireworksView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lifecycleScope.a {
                player.play()
            }
            // Stored so onDestroyView can release the player.
            playerView = fireworksView
        } else {
            currentPlayerView.player?.play()
        }

        // Set after registration; a screenshot taken between the two calls does not open the share
        // dialog.
        mediaObserver.onScreenshot = { showShareDialog() }

        if (fromWorkout) {
            val owner = viewLifecycleOwner
            val workoutActivity = activity as? WorkoutActivity
            if (workoutActivity != null) {
                // A missing argument counts as 0.0 percent complete.
                val completionPercent = arguments?.getDouble("CompletionPercent", 0.0) ?: 0.0
                owner.lifecycleScope.launch {
                    // The readiness check runs only after the save has finished, so it sees the
                    // page and popup state at that later moment, not when the view was created.
                    if (awaitWorkoutSaved() && canShowRatingPrompt(owner, workoutActivity)) {
                        promptEligibilityBridge?.onWorkoutCompleted(completionPercent)
                    }
                }
            }
        }
    }

    override fun createBinding(view: View): WorkoutDoneBinding = WorkoutDoneBinding.bind(view)

    override fun getName2(): String = "WorkoutDone"

    /**
     * Both guards stop duplicate completion: one for a job still running, one for a state that is
     * already finished. The state is finished only after a successful save, so without a save job
     * the call does nothing.
     */
    fun launchCompletionJob() {
        if (completionJob?.isActive == true) return
        if (workoutViewModel.completionState.isFinished()) return
        completionJob = viewLifecycleOwner.lifecycleScope.launch {
            if (awaitWorkoutSaved()) {
                workoutViewModel.completionState.finish()
            }
        }
    }

    fun showShareDialog() {
        // The streak count uses cloud history for signed-in users and local history otherwise.
        val today = DateUtil.dayIndex(Date())
        val workoutDays =
            (if (AccountState.isSignedIn()) CloudWorkoutHistory.workoutDays else LocalWorkoutHistory.workoutDays)
                .current()
        val workoutSummary = workoutViewModel.summary()
        ShareCardDialog().showPopup(
            bundleOf(
                "kcal" to workoutSummary.kcal,
                "minutes" to max(workoutSummary.durationSeconds / 60, 1),
                "setCount" to workoutSummary.sets,
                "iconIndex" to iconIndex,
                "days" to if (workoutDays.contains(today)) workoutDays.size else workoutDays.size + 1,
                "workoutId" to workoutViewModel.workoutId,
                "workoutName" to workoutName,
                "myPlanDayNumber" to if (FeatureFlags.myPlanEnabled) MyPlanRepository.currentDay.dayNumber else null
            )
        )
    }

    fun bindCompletionText(workout: Workout) {
        val customName = workoutViewModel.customName
        // An empty custom name falls back to the workout's display name.
        val name = if (customName.length == 0) workout.displayName() else customName
        binding!!.tvComplete.setParrotText(name, workout.nameKey()) { it }
    }
}
