/*
 * A single function object whose behaviour depends on kind. Kind 0 takes window insets and adapts
 * the SubscribeInappFragment layout to the space left by the system bars. Any other kind takes a
 * nullable ProductInfo and refreshes the discount title and strikethrough price. Each branch casts
 * p1 directly, so the caller must pass the type its kind expects. The kind-0 branch dereferences
 * binding with !!, so it needs the view to exist; the other branch checks isBindingNull first.
 */
package app.subscribe2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.billing.SharedUtils
import app.config4.ResourceHelper
import app.form2.ComposeUtils
import iap.ProductInfo

class FragmentCallback(private val fragment: SubscribeInappFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val windowInsets = p1 as WindowInsetsCompat
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                val bottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                // Usable height is the display height minus the system-bar insets. If usable
                // height is less than twice the width, the layout is compacted: margins shrink,
                // the star image narrows and the centre guideline moves. For example, 2000 - 80 -
                // 40 = 1880 over 1080 gives about 1.74, so it compacts.
                if ((ResourceHelper.getDisplayHeight() - top - bottom).toFloat() / ResourceHelper.getDisplayWidth() < 2.0f) {
                    fragment.binding!!.ivFiveStar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0
                        matchConstraintPercentWidth = 0.18f
                    }
                    fragment.binding!!.tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = SharedUtils.dpToPxInt(4)
                    }
                    fragment.binding!!.chartComposeView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        val horizontalMargin = SharedUtils.dpToPxInt(16)
                        leftMargin = horizontalMargin
                        rightMargin = horizontalMargin
                    }
                    fragment.binding!!.priceBgView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = SharedUtils.dpToPxInt(10)
                    }
                    fragment.binding!!.ivGift.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = SharedUtils.dpToPxInt(4)
                    }
                    fragment.binding!!.guideCenter.setGuidelinePercent(0.55f)
                }
                // The top and bottom guidelines are set from the insets on every call, whatever
                // the aspect ratio.
                fragment.binding!!.guideTop.setGuidelineBegin(top)
                fragment.binding!!.guideBottom.setGuidelineEnd(bottom)
            }

            else -> {
                // A null product or a missing binding leaves both texts unchanged. Both texts are
                // built from the product's first float value and primary text.
                val it = p1 as ProductInfo?
                if (it != null && !fragment.isBindingNull()) {
                    fragment.binding!!.tvDiscountTitle.text = SubscribeInappFragment.formatDiscountTitle(
                        ComposeUtils.getFirstFloatValue(it),
                        ComposeUtils.getPrimaryText(it))
                    fragment.binding!!.tvStrikethroughPrice.text = SubscribeInappFragment.buildStrikethroughPrice(
                        ComposeUtils.getFirstFloatValue(it),
                        ComposeUtils.getPrimaryText(it))
                }
            }
        }
    }

}
