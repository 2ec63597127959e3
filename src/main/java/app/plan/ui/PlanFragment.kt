/*
 * Hosts the plan screen in a ComposeView and drives the four-minute alert around it. On each
 * resume it logs a view event and reloads through the activity-scoped view model. It then either
 * shows a stored alert at once, or posts a TaskDispatcher check on the main-thread handler after 2
 * seconds. onStart removes any check still pending from an earlier resume. onViewCreated uploads
 * the pending workout path, registers a result listener and sets the Compose content. The three
 * view-model accessors return one shared instance.
 */
package app.plan.ui

import app.guide3.AppSingletonFactory
import app.tasks.TaskDispatcher
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.guide4.AppLogger
import app.bridelix.animation.BrideLixSettings
import app.bridelix.animation.FourMinAlertManager
import app.bridelix.animation.SelectionState
import app.fragment.BindingFragment
import app.fragment.viewModelsOfActivity
import life.enerjoy.justfit.R
import life.enerjoy.justfit.databinding.PlanBinding
import ui.a0_2

class PlanFragment : BindingFragment<PlanBinding>(R.layout.plan_fragment) {

    /**
     * Holds the last posted check so it can be removed later; it is null while none is pending.
     */
    private var pendingRunnable: TaskDispatcher? = null
    /**
     * Scoped to the activity, so every fragment using this delegate in that activity gets the same
     * PlanViewModel.
     */
    private val viewModelDelegate =
        viewModelsOfActivity<PlanViewModel>(PlanViewModel::class)

    override fun createBinding(view: View): PlanBinding {
        return PlanBinding.bind(view)
    }

    override fun getName2(): String = "WSPlanF"

    private val handler = Handler(Looper.getMainLooper())

    override fun onStart() {
        super.onStart()
        // Removes a check left from an earlier resume, so it cannot fire after the screen comes
        // back.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
    }

    override fun onResume() {
        super.onResume()

        AppLogger.logEvent("ws_mainpage_viewed", null)

        // runOnFinish launches AppSingletonFactory(15) as a coroutine in viewModelScope.
        getPlanViewModel().runOnFinish(AppSingletonFactory(15))

        // A pending alert is shown right away and consumed
        val pendingAlert = FourMinAlertManager.lastTrigger
        if (pendingAlert != null) {
            // The trigger is cleared before it is shown, so the next resume cannot show it again;
            // the return below skips the delayed check.
            FourMinAlertManager.lastTrigger = null
            FourMinAlertManager.showAlert(this, pendingAlert)
            return
        }

        // Clearing first keeps at most one check posted at a time.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null

        // The delayed check is only scheduled when the four-minute alert can be shown
        if (
            !(BrideLixSettings.shouldShowBrideLix() &&
                BrideLixSettings.getEntrance() == SelectionState.FOUR_MIN_ALERT &&
                FourMinAlertManager.isAlertEnabled() &&
                FourMinAlertManager.shouldShowAlert())
        ) {
            // All four conditions must hold; if any fails, no check is scheduled.
            return
        }

        val checkTask = TaskDispatcher(this, 6)
        pendingRunnable = checkTask

        handler.postDelayed(checkTask, 2000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FourMinAlertManager.uploadPendingWorkoutPath()

        val boostFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.navFragment) as? NavHostFragment
        // Listen on the nav host's child fragment manager when it is available
        val fragmentManager: FragmentManager =
            boostFragment?.childFragmentManager ?: parentFragmentManager

        // Bound to viewLifecycleOwner, so the listener is removed when the view is destroyed.
        fragmentManager.setFragmentResultListener(
            "refresh_plan_paused",
            viewLifecycleOwner
        ) { _, _ -> }

        val composeView = binding.root

        composeView.setViewCompositionStrategy(a0_2.e)

        composeView.setContent {
            PlanFragmentContent(this@PlanFragment, composeView)
        }
    }

    /**
     * Returns the same instance as planViewModel and viewModel.
     */
    fun getPlanViewModel() = viewModelDelegate.value

    val planViewModel: PlanViewModel
        @JvmName("planViewModel") get() = viewModelDelegate.value

    /** The same view model under the name ActionDispatcher (selectPath) and MainFragmentDelayedTask (post) read. */
    val viewModel: PlanViewModel
        @JvmName("viewModel") get() = viewModelDelegate.value
}
