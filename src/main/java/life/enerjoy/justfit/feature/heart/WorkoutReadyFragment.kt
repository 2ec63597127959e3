/*
 * Runs the screen shown before a heart-rate workout starts. It locks the activity to portrait,
 * localizes the text and font of the Lottie animation, and then resolves the workout. The workout
 * comes either synchronously from MyPlanManager or from WorkoutPlanRepository inside a coroutine.
 * Every path ends in setupPrimaryButton and setupSecondaryButton, which route clicks into
 * startWorkout. That method either checks the camera permission and navigates to the heart-rate
 * guide or home, or opens a promo paywall whose purchase result comes back through
 * onSubscribeEvent. The hasAutoStarted flag lets the screen start the workout by itself at most
 * once, until a subscribe event clears the flag.
 */
package life.enerjoy.justfit.feature.heart

import app.billing.SharedUtils.hasPermission
import app.billing.SharedUtils.setInsetsListener as setWindowInsetsListener
import app.myplan.MyPlanManager
import app.listener.ToggleViewModel
import app.preferences.SharedPrefs
import Zh.LottieFontDelegate
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.SharedUtils
import app.billing.performAddToCart
import app.guide4.AppLogger
import app.achievement.WorkoutPlanRepository
import com.bumptech.glide.f_2
import app.workout.Workout
import fc.DiscountSource
import app.fragment.BindingFragment
import ie.WorkoutReadyBinding
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.workout3.WorkoutSettings
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import app.discount.DiscountType
import ng.PromoTiming
import app.util9.localizedString
import androidx.core.app.ActivityCompat as ActivityPermissions
import app.billing4.BillingFacade
import app.ui2.applyTextReplacements
import app.ui2.findNavController
import androidx.core.os.bundleOf
import app.activities2.ReviewViewModel
import app.guide4.AppLogger.logEvent
import app.workout4.WorkoutActionViewModel
import app.main.ui.PremiumState

class WorkoutReadyFragment :
    BindingFragment<WorkoutReadyBinding>(R.layout.fragment_workout_ready) {

    /**
     * The two activity-scoped view models are shared with other screens of the same activity; the
     * two fragment-scoped ones are recreated for each instance of this fragment.
     */
    val workoutViewModel: ReviewViewModel by activityViewModels()
    val paywallViewModel: DiscountViewModel by activityViewModels()
    val heartRateViewModel: ToggleViewModel by viewModels()
    val workoutSessionViewModel: WorkoutActionViewModel by viewModels()

    var animator: ValueAnimator? = null
    /**
     * Becomes true the first time a non-null workout reaches setupPrimaryButton, and only
     * onSubscribeEvent sets it back to false.
     */
    private var hasAutoStarted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The page-view event is logged only for VIP users when no update is pending.
        if (PremiumState.isVip() && !workoutViewModel.hasPendingUpdate) {
            logEvent("workout_heartrate_loading_page_viewed", null)
        }

        // Gives the activity-scoped view model this fragment's tracker, so other screens use the
        // same downloader instance.
        workoutViewModel.workoutResourceDownloader = workoutSessionViewModel.tracker

        heartRateViewModel.state.value = false

        setWindowInsetsListener(view) {
        }
        // Keys in the animation's text layers are swapped for localized strings before the
        // animation is shown.
        binding.videoPlaceHolder.applyTextReplacements(
            mapOf(
                "anaerobic" to localizedString(R.string.ej_anaerobic14),
                "fat_burning59074efd" to localizedString(R.string.ej_fat_burning),
                "warm_up" to localizedString(R.string.ej_warm_up),
                "resting" to localizedString(R.string.ej_resting),
                "bpm" to localizedString(R.string.ej_bpm),
                "please_hold_the_came" to localizedString(R.string.ej_please_hold_the_came)
            )
        )
        // Font resource used for the "Black" style of Red Hat Display in the animation
        val fontMap = mapOf("Red Hat Display" to mapOf("Black" to 2131296269))
        val fontAssetDelegate = LottieFontDelegate(binding.videoPlaceHolder.context)
        // Clearing first leaves the delegate with only the single family/style mapping below.
        fontAssetDelegate.fontMap.clear()
        fontAssetDelegate.fontMap.putAll(fontMap)
        binding.videoPlaceHolder.setFontAssetDelegate(fontAssetDelegate)
        binding.toolbar.setNavigationIconClickListener {
            findNavController().navigateUp()
        }

        // Max and progress are equal, so the bar starts full.
        binding.progressBar.max = 5000
        binding.progressBar.progress = 5000

        binding.leftButton.setOnClickListener {
            navigateToNextStep()
        }

        binding.rightButton.setOnClickListener {
            navigateToNextStep()
        }

        // Binding with null first makes the buttons clickable before the workout resolves; a click
        // then reaches startWorkout(null), which may show the dialog or the paywall but never
        // navigates.
        setupPrimaryButton(null)
        setupSecondaryButton(null)

        BillingFacade.subscriptionState.observe(viewLifecycleOwner) { }
        workoutSessionViewModel.tracker.completionEvents.observe(viewLifecycleOwner) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        workoutSessionViewModel.tracker.uiStateChanges.observe(viewLifecycleOwner) { }
        workoutSessionViewModel.tracker.state.observe(viewLifecycleOwner) { }
        heartRateViewModel.state.observe(viewLifecycleOwner) { }

        // When the plan already holds the workout, setup happens synchronously and the repository
        // load is skipped. If findWorkoutById still returns null, the buttons keep their
        // null-bound listeners.
        if (MyPlanManager.containsWorkout(workoutViewModel.defaultWorkoutId)) {
            val workoutItem =
                MyPlanManager.findWorkoutById(workoutViewModel.defaultWorkoutId)
            workoutItem?.let {
                setupPrimaryButton(it.workout)
                setupSecondaryButton(it.workout)
            }
            return
        }
        // Tied to the view lifecycle, so the load is cancelled when the view is destroyed; a null
        // result leaves the buttons unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            val workout = WorkoutPlanRepository.instance.getWorkout(
                context = requireContext(),
                workoutId = workoutViewModel.defaultWorkoutId
            )
            workout?.let {
                setupPrimaryButton(workout)
                setupSecondaryButton(workout)
            }
        }
    }

    /**
     * Each call rebinds the listener with the latest workout. Example: a call with null only sets
     * the listener; a later call with a workout sets hasAutoStarted and starts at once if
     * isInitialized. If isInitialized is false, the flag is still set, so no later call
     * auto-starts.
     */
    fun setupPrimaryButton(workout: Workout?) {
        binding.primaryButton.setOnClickListener {
            startWorkout(workout)
        }
        workout ?: return

        if (!hasAutoStarted) {
            hasAutoStarted = true
            if (workoutViewModel.isInitialized) {
                startWorkout(workout)
            }
        }
    }

    fun setupSecondaryButton(workout: Workout?) {
        binding.secondaryButton.setOnClickListener {
            startWorkout(workout)
        }
    }

    fun startWorkout(workout: Workout?) {
        // The workout path runs when auto-start is not required or a subscription is active;
        // otherwise the paywall branch runs.
        if (!workoutViewModel.shouldAutoStart || BillingFacade.hasSubscription) {
            val context = context ?: return
            // The dialog appears when the camera permission was asked for before, no rationale is
            // to be shown and it is still not granted, which on Android means the system prompt
            // will no longer appear.
            if (SharedPrefs.of("jf_permission").getBoolean("has_requested_105", false) &&
                !ActivityPermissions.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.CAMERA") &&
                !hasPermission(context, "android.permission.CAMERA")
            ) {
                binding.dialogGroup.isVisible = true
                return
            }
            // With a null workout, nothing happens past the permission check.
            if (workout != null) {
                heartRateViewModel.state.value = false
                val workoutDownloader = workoutSessionViewModel.tracker
                workoutDownloader.requestDownload(workout)

                // The caller's origin is forwarded to the next screen, with a default when none
                // was passed.
                val fromValue = arguments?.getString("KEY_FROM") ?: "VALUE_FROM_WORKOUT"
                f_2.K(
                    findNavController(),
                    if (WorkoutSettings.instance.isHeartRateGuideViewed) {
                        R.id.action_to_heart_rate_home
                    } else {
                        R.id.action_to_heart_rate_guide
                    },
                    bundleOf(
                        "KEY_FROM" to fromValue
                    )
                )
            }
        } else {
            // Registers the purchase callback, then publishes a show-paywall triple; if
            // PromoHelper has no config for this timing, nothing is shown.
            paywallViewModel.uiEvent.observe(viewLifecycleOwner, ::onSubscribeEvent)
            val timing = PromoTiming.UnlockMyPlan
            val promoConfig = PromoHelper.forTiming(timing)
            promoConfig?.let {
                paywallViewModel.state.value = Triple(true, it, timing)
            }
        }
    }

    /**
     * Both side buttons go back to the workout preview, switching to landscape when an update is
     * pending.
     */
    fun navigateToNextStep() {
        f_2.J(findNavController(), R.id.action_back_to_workout_preview)
        activity?.requestedOrientation = if (workoutViewModel.hasPendingUpdate) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The start is reported only when no update is pending and the workout is not paused.
        if (!workoutViewModel.hasPendingUpdate && !workoutViewModel.isPaused) {
            WorkoutPlanRepository.getInstance().reportWorkoutStart(
                workoutViewModel.defaultWorkoutId,
                "workout_heartrate_loading_page"
            )
        }
    }

    override fun createBinding(view: View): WorkoutReadyBinding = WorkoutReadyBinding.bind(view)

    override fun getName2(): String = "WorkoutReady"

    /**
     * Clearing the flag lets a later non-null setupPrimaryButton call auto-start again. A
     * successful purchase is handled by its source: the unlock-my-plan source relabels the buttons
     * and logs its own event, while any other source only logs.
     */
    private fun onSubscribeEvent(pair: Pair<PromoOffering, DiscountType>) {
        val promo = pair.first
        hasAutoStarted = false
        SharedUtils.performAddToCart(this, promo.productId, promo.source, binding.toolbar) { s ->
            if (s) {
                if (promo.source == DiscountSource.UNLOCK_MY_PLAN) {
                    onNewSubscription()
                    AppLogger.logEvent("workout_prepare_page_unlock_myplan_purchased")
                } else {
                    logEvent("workout_prepare_page_opening_paywall_purchased", null)
                }
            }
        }
    }

    /**
     * Both buttons get the same label once the plan is unlocked.
     */
    private fun onNewSubscription() {
        binding.primaryButton.text = localizedString(R.string.ej_start_workout)
        binding.secondaryButton.text = localizedString(R.string.ej_start_workout)
    }
}
