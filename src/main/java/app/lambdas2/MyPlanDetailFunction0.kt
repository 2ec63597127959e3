/*
 * Runs a no-argument action for the plan-detail fragment, chosen by index. Index 0 collapses the
 * bottom spacer, clears the detail action items and slides the compose view away over 240 ms. Any
 * other index simulates a tap on the next button.
 */
package app.lambdas2

import android.animation.ValueAnimator
import app.animation2.AnimatorCallbackAdapter
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment

class MyPlanDetailFunction0(val fragment: MyPlanDetailFragment, val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                fragment.binding.let {
                    it.composeBottom.layoutParams = it.composeBottom.layoutParams.apply { height = 1 }
                    val composeView = it.composeView
                    fragment.pageState.detailActionItems = listOf()
                    // Values run from 0 to 1, so the view moves from its place down by one full
                    // display height.
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(TranslateYUpdateListener(composeView, 0))
                        addListener(AnimatorCallbackAdapter(composeView, 4))
                        duration = 240
                        start()
                    }
                }
            }
            else -> fragment.binding.nextButton.performClick()
        }
    }
}
