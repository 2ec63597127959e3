/*
 * Dispatches values from the my-plan page's observers and callbacks by kind. Window insets set the
 * top guideline, a list sets the day count and title, and a VIP flag updates the discount entry.
 * UI states are posted to the recycler view, day and today rows start a session and navigate, a
 * product starts a purchase, and a back-to-day state updates the floating button. Kind 7 wires a
 * state collector to a kind-3 handler, so collected states reach the recycler view through the
 * same post path.
 */
package app.lambdas2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import life.enerjoy.justfit.R
import app.analytics.PurchaseSource
import app.billing.ProductInfo
import app.callbacks.PurchaseCallback
import app.click.PlanButtonClickListener
import app.common.PostedAction
import app.myplan.PlanSession
import app.plan.DayItem
import app.plan.MyPlanTodayItem
import plan.detail.ui.UiStateCopier
import app.state.StateCollector
import app.subscribe.SubscribeEvents
import app.subscribe.SubscribeUtils
import app.text.stringRes
import app.ui2.ComposeUtils2
import app.ui2.StringResources

// Shared callback of the my-plan page; kind selects which update it performs. The day and today rows' kinds
// (4 and 5) need only a page in the main graph: the free plan tab (PlanTabFragment) hands them its rows too.
class MyPlanUpdateHandler(private val page: Fragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * The cast runs on every access, so every kind except 4 and 5 throws ClassCastException if
     * page is not a MyPlanFragment.
     */
    private val fragment: MyPlanFragment get() = page as MyPlanFragment

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val windowInsets = value as WindowInsetsCompat
                fragment.binding.topGuideline.setGuidelineBegin(windowInsets.getInsets(519).top)
            }
            1 -> {
                val size = (value as List<*>).size
                // One item gets the singular title and two or more get the plural; an empty list
                // also gets the singular title, with count 0.
                if (size > 1) {
                    fragment.binding.tvTitle.text = stringRes(R.string.my_plan_days)
                } else {
                    fragment.binding.tvTitle.text = stringRes(R.string.my_plan_day)
                }
                fragment.binding.tvCount.text = size.toString()
            }
            2 -> {
                val isVip = value as Boolean
                fragment.viewModel.updateDiscountEntry(isVip)
            }
            3 -> {
                val uiState = value as MyPlanUiState
                // Posting queues the state on the recycler view, so PostedAction 1 runs later on
                // the UI thread rather than inside this callback.
                fragment.binding.recyclerView.post(PostedAction(1, fragment, uiState))
            }
            4 -> {
                val day = value as DayItem
                // Day rows and the today row both start a session with their workout and day
                // number before navigating to plan detail.
                PlanSession.start(day.workout, day.dayNumber)
                com.bumptech.glide.f_2.J(ComposeUtils2.findNavController(page), R.id.action_myPlan_to_planDetail)
            }
            5 -> {
                val today = value as MyPlanTodayItem
                PlanSession.start(today.workout, today.dayNumber)
                com.bumptech.glide.f_2.J(ComposeUtils2.findNavController(page), R.id.action_myPlan_to_planDetail)
            }
            6 -> {
                val product = value as ProductInfo
                SubscribeEvents.trackInAppSubscribeClick(product, null, PurchaseSource.MyPlanBanner)
                SubscribeUtils.purchase(
                    product,
                    fragment.viewLifecycleOwner,
                    fragment.discountViewModel,
                    PurchaseCallback(19, product, fragment)
                )
            }
            7 -> {
                val collector = value as StateCollector
                collector.onState(MyPlanUpdateHandler(fragment, 3))
            }
            else -> {
                // Every other kind expects a UiStateCopier. For example, isVisible true with
                // upDirection true shows the button with the above-arrow icon and the day-number
                // label.
                val state = value as UiStateCopier
                val backButton: View = fragment.binding.backButton
                val isVisible = state.isVisible
                // When the button is hidden, its icon, text and listener keep their old values
                // until the next visible state replaces them.
                backButton.visibility = if (!isVisible) View.GONE else View.VISIBLE
                if (isVisible) {
                    if (state.upDirection) {
                        fragment.binding.backButton.icon = ContextCompat.getDrawable(
                            fragment.binding.backButton.context, R.drawable.ic_back_to_day_above)
                    } else {
                        fragment.binding.backButton.icon = ContextCompat.getDrawable(
                            fragment.binding.backButton.context, R.drawable.ic_back_to_day_below)
                    }
                    fragment.binding.backButton.text = StringResources.formatString(R.string.my_plan_back_to_day, state.dayNumber)
                    // The listener captures this state, so a click uses the target and day of the
                    // latest visible state.
                    fragment.binding.backButton.setOnClickListener(PlanButtonClickListener(1, fragment, state))
                }
            }
        }
    }
}
