/*
 * Handles taps on the start button of the workout-ready screen. In mode 0 a locked plan without a
 * subscription leads to a promotion through the paywall view model. Otherwise the network is
 * checked, preflight checks start and startedFlag is set, which ReadyStateHandler needs before it
 * shows progress or navigates. Any other mode starts the workout directly.
 */
package app.listener

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.guide4.AppLogger
import app.billing4.BillingFacade
import app.lambda.NetworkAlert
import app.main.ui.PremiumState
import app.subscribe.PromoEntryPoint
import app.subscribe.PromoHelper
import app.subscribe.PromoState
import app.workout.Workout
import core.AppCore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

class StartClickListener(
    private val fragment: WorkoutReadyFragment,
    private val workout: Workout?,
    private val mode: Int
) : View.OnClickListener {

    /**
     * One observer instance per listener; it removes itself after its first value, so each
     * locked-plan tap registers it again.
     */
    private val navigationObserver = PairObserver(fragment, 1)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                AppCore.trackEvent("plandetailpage_start_click")
                // The loading-page event is logged only for VIP users whose plan is not still
                // loading.
                if (PremiumState.isVip() && !fragment.workoutViewModel.isLoadingPlan) {
                    AppLogger.logEvent("workout_heartrate_loading_page_start_clicked", null)
                }
                if (fragment.workoutViewModel.isPlanLocked && !BillingFacade.hasSubscription()) {
                    fragment.paywallViewModel.navigationEvent.observe(
                        fragment.viewLifecycleOwner,
                        navigationObserver
                    )
                    val promo = PromoHelper.forTiming(PromoEntryPoint.UnlockMyPlan)
                    // When no promotion matches the UnlockMyPlan entry point, nothing is posted
                    // and no paywall is triggered.
                    if (promo != null) {
                        fragment.paywallViewModel.paywallResult.value = PromoState(
                            shouldShow = true,
                            promotion = promo,
                            entryPoint = PromoEntryPoint.UnlockMyPlan
                        )
                    }
                } else {
                    fragment.activity?.let { activity ->
                        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // An exception from the connectivity query counts as having no network.
                        val activeNetworkInfo: NetworkInfo? = try {
                            cm.activeNetworkInfo
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // The alert only warns; the preflight checks below still start when
                        // offline.
                        if (activeNetworkInfo?.isAvailable != true) {
                            NetworkAlert.show(NetworkAlert(activity, 0), activity.window)
                        }
                    }

                    // A null workout starts no checks and leaves startedFlag unchanged.
                    workout?.let { wR ->
                        fragment.workoutSessionViewModel.startPreflightChecks(wR)
                        fragment.heartRateViewModel.startedFlag.value = true
                    }
                }

                val btn = fragment.binding.startButton
                // Disables the button for 500 ms so a double tap does not run this twice.
                // Re-enabling happens in the view lifecycle scope, so it is dropped if the view is
                // destroyed first.
                btn.isEnabled = false
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    fragment.binding.startButton.isEnabled = true
                }
            }
            else -> {
                fragment.startWorkout(workout)
            }
        }
    }
}
