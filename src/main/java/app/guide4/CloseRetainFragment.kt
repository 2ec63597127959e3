/*
 * Shows a retention screen when the user tries to leave the guide paywall, offering a discounted
 * product read from remote config. onViewCreated loads the discount product and the cancel_page
 * variant, then uses the variant to pick the subscribe label. It wires the subscribe and close
 * buttons to GuideButtonListener (types 0 and 1) and the continue text to GuideCloseClickListener.
 * It hosts PlanContent in a ComposeView and fires the show events. The activity-scoped
 * DiscountViewModel is shared with GuideButtonListener, which reads it through the fragment when a
 * purchase starts.
 */
package app.guide4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.config2.RemoteConfigReader
import app.fragment.TrackedFragment
import app.lambdas2.NoOpClickListener
import app.plan.PlanContent
import app.subscribe.DiscountViewModel
import app.subscribe.SubscribeEvents
import app.subscribe.config.GuideProductConfig
import app.ui2.StringResources
import clicks.GuideCloseClickListener
import guide.CancelPage
import life.enerjoy.justfit.R
import pricing.getFirstNonEmptyLabel
import purchase.PurchaseHost

class CloseRetainFragment : TrackedFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance;
     * GuideButtonListener passes it to the subscribe flow.
     */
    val viewModel: DiscountViewModel by activityViewModels()

    override fun getName2(): String = "GuideCloseRetain"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.guide_close_retain_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting any click listener makes the root view clickable, so taps on empty areas are
        // consumed here and do not reach views underneath.
        view.setOnClickListener(NoOpClickListener())
        PurchaseHost(viewModel, childFragmentManager, this, R.id.guide_frame_layout) { }

        // The same remote config object also supplies the cancel_page key read below.
        val discountProduct = RemoteConfigReader
            .getObject("issue-8xcmpub3d", "product_id", GuideProductConfig::class.java)
            .getDiscountProduct()

        val cancelPageValue = RemoteConfigReader.getString("issue-8xcmpub3d", "cancel_page", "OFF")
        // valueOf throws for any text that is not an exact constant name, and the catch maps that
        // to OFF; a null value also gives OFF. For example "CLOSE_BOTTOM" selects the v2 label,
        // while "close_bottom" or "" falls back to OFF and so to v1.
        val cancelPage = try {
            cancelPageValue?.let { CancelPage.valueOf(it) } ?: CancelPage.OFF
        } catch (e: Exception) {
            CancelPage.OFF
        }

        val closeLayout = view.findViewById<View>(R.id.rl_close)!!
        closeLayout.setBackgroundResource(R.drawable.shape_radius8_fff2f2f2_solid)

        val txtSubscribe = view.findViewById<TextView>(R.id.txt_subscribe)!!
        // Only CLOSE_BOTTOM uses the v2 string; every other constant, OFF included, uses v1, and
        // both insert the product's first non-empty label.
        txtSubscribe.text = when (cancelPage) {
            CancelPage.CLOSE_BOTTOM -> {
                StringResources.getString(R.string.guide_close_retain_subscribe_v2, discountProduct.getFirstNonEmptyLabel())
            }

            else -> {
                StringResources.getString(R.string.guide_close_retain_subscribe_v1, discountProduct.getFirstNonEmptyLabel())
            }
        }

        val rlSubscribe = view.findViewById<View>(R.id.rl_subscribe)!!
        rlSubscribe.setOnClickListener(GuideButtonListener(discountProduct, this, 0))

        val imgClose = view.findViewById<ImageView>(R.id.img_close)!!
        imgClose.setOnClickListener(GuideButtonListener(discountProduct, this, 1))

        val txtContinue = view.findViewById<TextView>(R.id.txt_continue)!!
        txtContinue.setOnClickListener(GuideCloseClickListener(this, 5))

        val planContentView = view.findViewById<ComposeView>(R.id.plan_content_view)!!
        // Releases the composition when the view leaves the window, so PlanContent does not
        // outlive the fragment's view.
        planContentView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

        planContentView.setContent {
            PlanContent(discountProduct, planContentView)
        }

        TrackingLogger.trackEvent("iap_guide_subscribe_cancel_show")
        SubscribeEvents.trackSubscribeView(discountProduct)
    }
}
