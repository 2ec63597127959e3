/*
 * Routes clicks from several screens through one listener: kind picks a branch, and that branch
 * casts target and data to the pair of types it expects before acting. A kind paired with the
 * wrong objects fails with a ClassCastException only when the view is clicked, not when the
 * listener is created.
 */
package app.adapter

import app.screens.BoostOnboardingFragment
import app.dialog.showDialog
import product.ProductInfo
import app.nps.NpsFragment
import app.nps.NpsState
import app.plan.DayItem
import app.plan.DetailActionItem
import app.plan.MyPlanAdapter
import app.lambdas2.PlanTabFragment
import app.subscribe2.FadeAnimationUpdater
import app.workout.review.FadeInRunner
import app.workout.review.WorkoutMusicFragment2
import app.workout.review.WorkoutPlayBackFragment
import life.enerjoy.justfit.main.MainFragment
import app.main.tab.MainTabViewHolder
import app.main.tab.TabType
import app.navigation.TabNavigator
import app.activities3.ActivitiesFragment
import app.activities4.ActivitiesAddItemItem
import app.animation2.AnimatorCallbackAdapter
import app.workout3.WorkoutSettings
import app.config2.RemoteConfigReader
import profile.ui.ProfileItemDelegate
import app.util6.AppUtils
import app.home.OffsetSmoothScroller
import plan.detail.ui.UiStateCopier
import android.animation.ValueAnimator
import android.view.View

/**
 * Click listener shared by several screens; [kind] selects which behaviour runs.
 */
internal class DebugClickListener(private val kind: Int, private val target: Any, private val data: Any) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Kinds 0 through 8 each have a branch; any other value falls to the else branch, which
        // expects a delegate and an add-item entry.
        when (kind) {
            0 -> {
                val item = target as DebugTestItem
                val holder = data as DebugTestItemViewHolder
                // The holder's position is read at click time, so the callback gets the row's
                // current position; a null onClick makes the click do nothing.
                item.onClick?.invoke(holder.bindingAdapterPosition)
            }
            1 -> {
                val fragment = target as PlanTabFragment
                val state = data as UiStateCopier
                val recyclerView = fragment.binding!!.list
                // A new scroller is built per click from the list's context and item spacing and
                // aimed at the state's target position; with no layout manager nothing scrolls.
                val scroller = OffsetSmoothScroller(recyclerView.context, fragment.itemSpacing)
                scroller.targetPosition = state.targetPosition
                recyclerView.layoutManager?.startSmoothScroll(scroller)
            }
            2 -> {
                val adapter = target as MyPlanAdapter
                val day = data as DayItem
                adapter.onDayClick(day)
            }
            3 -> {
                val delegate = target as ProfileItemDelegate
                val action = data as DetailActionItem
                (delegate.handler as (DetailActionItem) -> Unit).invoke(action)
            }
            4 -> {
                val delegate = target as ProfileItemDelegate
                val product = data as ProductInfo
                (delegate.handler as (ProductInfo) -> Unit).invoke(product)
            }
            5 -> {
                val fragment = target as WorkoutMusicFragment2
                val runner = data as () -> Any?
                fragment.binding!!.backButton.isClickable = false
                // The back button has already stopped taking clicks, and it stays that way unless
                // the callback turns it back on.
                runner()
            }
            6 -> {
                val fragment = target as WorkoutPlayBackFragment
                val fadeView = data as View
                // The button is made unclickable before a 240 ms value animation from 1 to 0
                // starts, whose updates go to fadeView and whose end callbacks go to the fragment.
                fragment.binding!!.button.isClickable = false
                val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                animator.addUpdateListener(FadeAnimationUpdater(fadeView, 6))
                animator.addListener(AnimatorCallbackAdapter(fragment, 18))
                animator.duration = 240L
                animator.start()
            }
            7 -> {
                val tab = target as MainTabViewHolder
                val fragment = data as MainFragment
                val tabType = tab.tabType
                // Only the Workout tab can be held back: while boost onboarding should show, its
                // dialog opens and the tab is not switched.
                if (tabType == TabType.Workout) {
                    if (WorkoutSettings.shouldShowBoostOnboarding) {
                        BoostOnboardingFragment().showDialog()
                    } else {
                        TabNavigator.selectTab(fragment.mainViewModel, tabType)
                    }
                } else {
                    TabNavigator.selectTab(fragment.mainViewModel, tabType)
                }
                // After a My Plan selection the NPS dialog opens only if the remote flag is on
                // (false when unset), "isShown" is still false and NpsState reports eligibility.
                if (tabType == TabType.MyPlan) {
                    if (RemoteConfigReader.getBoolean("issue-951lmasmu", "if_nps_open", false)) {
                        if (!AppUtils.preferences("NPSViewModel").getBoolean("isShown", false) && NpsState.isEligible) {
                            NpsFragment().showDialog(isImportant = true)
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as ActivitiesFragment
                val child = data as View
                // binding!! throws if the fragment's binding is already null.
                fragment.binding!!.root.removeView(child)
            }
            else -> {
                val delegate = target as ProfileItemDelegate
                val entry = data as ActivitiesAddItemItem
                (delegate.handler as (Any?) -> Unit).invoke(entry.info)
            }
        }
    }
}
