/*
 * Fades and shifts the plan-detail header as the list scrolls. The absolute running total of dy,
 * kept in the view model, becomes a ratio that reaches 1 at half the display width. That ratio
 * fades the title, background and bottom view in and the description out, and moves the content
 * left by up to 4 dp.
 */
package app.lambdas2

import androidx.recyclerview.widget.RecyclerView
import app.config4.ResourceHelper
import app.util11.dpToPxInt
import kotlin.math.abs
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment

class ScrollFadeListener(private val fragment: MyPlanDetailFragment) : RecyclerView.OnScrollListener() {
    private val displayMetricsWidthHalf = ResourceHelper.getDisplayWidth() / 2f
    private val translateXMax = 4.dpToPxInt()
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.detailViewModel.scrollTotalDx += dy
        val distance = abs(fragment.detailViewModel.scrollTotalDx)
        // For example, a 1080 px display gives 540, so a total of 270 px yields 0.5 and sets the
        // description's alpha to 0.5.
        val scrollRatio = (distance / displayMetricsWidthHalf).coerceAtMost(1f)
        with(fragment.binding) {
            contentContainer.translationX = -translateXMax * scrollRatio
            titleView.alpha = scrollRatio
            descriptionView.alpha = 1 - scrollRatio
            backgroundView.alpha = scrollRatio
            bottomView.alpha = scrollRatio
        }
    }
}
