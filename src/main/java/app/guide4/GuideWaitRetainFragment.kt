/*
 * Shows a retention page with a discount offer. onCreateView inflates the layout; onViewCreated
 * styles the card, fills the year and discount prices from a remote GuideProductConfig, picks the
 * description from the remote waiting_page mode and wires the buttons. Continue and close go to
 * WaitClickListener, which uses the same DiscountViewModel from viewModelDelegate that is passed
 * to PayResultPresenter here. The page logs a show event and a subscribe view for the discount
 * product each time its view is created.
 */
package app.guide4

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.platform.ComposeView
import app.compose.FragmentBackCallback
import app.config2.RemoteConfigReader
import app.fragment.TrackedFragment
import app.form2.ComposeUtils
import app.lambdas3.SwitchingLambda
import app.listeners.SwitchingClickListener
import app.payresult.PayResultPresenter
import app.plan.PlanContentLambda
import app.subscribe.DiscountViewModel
import app.subscribe.SubscribeEvents
import app.subscribe.config.GuideProductConfig
import app.ui2.StringResources
import app.viewmodel.ViewModelDelegate
import guide.WaitingPageMode
import life.enerjoy.justfit.R
import ui.a0_2
import U0.setContent
import V2.T
import V2.a

/**
 * 等待挽留弹窗
 */
class GuideWaitRetainFragment : TrackedFragment() {

    /**
     * WaitFragmentProvider codes 0, 2 and 1 yield the activity's view-model store, factory and
     * creation extras, so DiscountViewModel is scoped to the hosting activity rather than to this
     * fragment.
     */
    val viewModelDelegate = ViewModelDelegate(
        DiscountViewModel::class,
        WaitFragmentProvider(this, 0), WaitFragmentProvider(
            this, 2), WaitFragmentProvider(
            this, 1))

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_guide_wait_retain, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting any click listener makes the root clickable, so taps on empty areas of the page
        // are consumed there and do not reach views underneath.
        view.setOnClickListener(app.lambdas2.NoOpClickListener())
        T().a().a(viewLifecycleOwner, FragmentBackCallback(this, 5))

        val bg = view.findViewById<android.view.View>(R.id.bg_wait_retain)!!
        val xx = GradientDrawable().apply {
            val density = view.context.resources.displayMetrics.density
            // Converts 13dp to pixels, rounding to nearest: at density 2.75, 13 × 2.75 + 0.5 =
            // 36.25, giving a 36 px corner radius.
            val radius = (13 * density + 0.5f).toInt()
            orientation = GradientDrawable.Orientation.TR_BL
            val gradientColors =
                intArrayOf(0xFFFFC07E.toInt(), 0xFFFEEEBF.toInt(), 0xFFE9A96C.toInt(), 0xFFFFC17E.toInt())
            colors = gradientColors
            // A zero-width stroke draws no border.
            setStroke(0, Color.WHITE)
            cornerRadius = radius.toFloat()
        }
        bg.background = xx


        val product = RemoteConfigReader.getObject(
            "issue-8xcmpub3d", "product_id", GuideProductConfig::class.java)
        val yearProduct = product.getYearProduct()
        val discountProduct = product.getDiscountProduct()

        view.findViewById<android.widget.TextView>(R.id.year_price)!!.text = ComposeUtils
            .getFirstNonEmptyLabel(yearProduct)


        view.findViewById<android.widget.TextView>(R.id.discount_price)!!.text =
                ComposeUtils.getFirstNonEmptyLabel(discountProduct)

        val mode: String? = RemoteConfigReader.getString(
            "issue-8xcmpub3d", "waiting_page", "OFF")

        // A null mode, or one naming no WaitingPageMode constant (enumValueOf then throws), falls
        // back to OFF, so a misspelled value behaves like OFF.
        val enumValue: WaitingPageMode =
            try {
                if (mode != null) {
                    enumValueOf<WaitingPageMode>(mode)
                } else {
                    WaitingPageMode.OFF
                }
            } catch (e: Exception) {
                WaitingPageMode.OFF
            }

        // Only ChargeImm_OneTimeOffer selects the first string; every other mode, OFF included,
        // uses the year-only variant, and both are formatted with the discount product's label.
        view.findViewById<android.widget.TextView>(R.id.tv_desc)!!.text = if(enumValue ==
                    WaitingPageMode.ChargeImm_OneTimeOffer)
        {
            StringResources.getString(R.string.getyourcustomworkoutplanwithyourspecialoffer,
                ComposeUtils
                    .getFirstNonEmptyLabel(discountProduct))
        }else {
            StringResources.getString(R.string.getyourcustomworkoutplanwithyourspecialoffer_onlyyearproduct,
                ComposeUtils
                    .getFirstNonEmptyLabel(discountProduct))
        }

        // Reading value here needs the fragment to be attached, because the providers call
        // requireActivity.
        val vm = viewModelDelegate.value as DiscountViewModel

        PayResultPresenter(vm, childFragmentManager, this, R.id.fragment_container,
            SwitchingLambda(28))

        // Continue uses type 0, which launches the subscription flow for the discount product.
        view.findViewById<android.view.View>(R.id.btn_continue)!!
            .setOnClickListener(WaitClickListener(discountProduct, this, 0))

        // Close uses type 1, which logs a close.
        view.findViewById<android.widget.ImageView>(R.id.btn_close
        )!!.setOnClickListener(WaitClickListener(discountProduct, this, 1))

        view.findViewById<android.widget.TextView>(R.id.tv_web)!!.setOnClickListener(
            SwitchingClickListener(this, 7))

        val composeView = view.findViewById<ComposeView>(R.id.compose_view)!!
        composeView.setViewCompositionStrategy(a0_2
                .e)
        // The compose area renders PlanContentLambda for the discount product, not the year
        // product.
        val content = PlanContentLambda(discountProduct, composeView, 7)
        composeView.setContent(U0.d_2(-378285646, content, true))

        // Both show events fire on every view creation, so recreating the view logs them again.
        TrackingLogger.trackEvent("iap_guide_waiting_show")

        SubscribeEvents.trackSubscribeView(discountProduct)
    }

    override fun getName2(): String {
        return "GuideWaitRetain"
    }
}
