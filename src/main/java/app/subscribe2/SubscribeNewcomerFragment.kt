/*
 * Shows the newcomer discount offer and wires up its purchase and close flow. onViewCreated sizes
 * the header for the screen's aspect ratio and picks a title from the time since install. It fills
 * the price texts from the promo config at once and lets PriceObserver instances overwrite them
 * when billing data arrives. It then attaches the buttons, the plan content view and a login
 * status observer. Callbacks reach back through viewModel, authState and fadeOutAndDismiss, and
 * the companion builds the price strings shared with the observers.
 */
package app.subscribe2

import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import life.enerjoy.justfit.R
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import account.AccountManager
import account.LoginState
import app.animation2.AnimatorCallbackAdapter
import app.billing.SharedUtils
import app.billing3.BillingManager
import U0.setContent
import app.compose.ClickDispatcher
import app.compose.FunctionObserver
import app.config4.ResourceHelper
import app.databinding.SubscribeNewcomerBinding
import animator.AnimatorFactory
import app.discount.DiscountType
import app.fragment.BindingFragment
import app.lambdas2.NoOpClickListener
import app.plan.PlanContentLambda
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.ui.callbacks.SwitchingFunction1
import app.ui2.StringResources
import app.format.PriceFormatter as HashCombiner
import app.util10.AppInstallInfo
import app.billing.SharedUtils.dpToPxInt
import app.workout3.SettingsLambdaSelector

class SubscribeNewcomerFragment : BindingFragment<SubscribeNewcomerBinding>(R.layout.subscribe_newcomer) {

    /**
     * Scoped to the activity, so the close event and purchasing flag written by the listeners are
     * visible to anything else in the same activity that uses this model.
     */
    val viewModel: DiscountViewModel by activityViewModels()

    /**
     * Starts as null; nothing in this class writes it, so setting it is left to callbacks.
     */
    var authState: LoginState? = null

    override fun getName2(): String = "SubscribeNewcomer"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getBoolean("UseNavigation", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is bound to viewLifecycleOwner, so it is dropped with the old view and each
        // recreated view registers exactly one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = { SettingsLambdaSelector(16).invoke(this) })
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // instead of reaching whatever lies beneath.
        view.setOnClickListener(NoOpClickListener())

        val btnClose = binding.ivClose
        val marginRect = SharedUtils.getMarginRect(btnClose)
        SharedUtils.setInsetsListener(view, SwitchingFunction1(3, this, marginRect))

        var headerHeight: Int
        var imgRes: Int
        var ratio: String
        var biasRatio: Float
        var gl3: Float

        // Layout variant depends on the screen aspect ratio
        val scaleFactor = ResourceHelper.getDisplayHeight().toFloat() / ResourceHelper.getDisplayWidth()
        // Ratios up to 2.0 use the 50 dp full image, and taller screens use the 60 dp normal one.
        // Example: 1920x1080 gives 1.78 and the full variant, while 2400x1080 gives 2.22 and the
        // normal variant.
        if (scaleFactor <= 2.0f) {
            headerHeight = dpToPxInt(50)
            imgRes = R.drawable.subscribe_1mon_full
            ratio = "750:908"
            biasRatio = 0.108f
            gl3 = 0.12f
        } else {
            headerHeight = dpToPxInt(60)
            imgRes = R.drawable.subscribe_1mon_normal
            ratio = "750:1154"
            biasRatio = 0.132f
            gl3 = 0.14f
        }

        val headerContainer = binding.actionButton
        val headerLp = headerContainer.layoutParams as ConstraintLayout.LayoutParams
        headerLp.height = headerHeight
        headerContainer.layoutParams = headerLp

        val headerImg = binding.ivContent
        headerImg.setImageResource(imgRes)

        val headerImgLp = headerImg.layoutParams as ConstraintLayout.LayoutParams
        headerImgLp.dimensionRatio = ratio
        headerImg.layoutParams = headerImgLp

        val subtitleView = binding.tvNewcomer
        val subtitleLp = subtitleView.layoutParams as ConstraintLayout.LayoutParams
        subtitleLp.horizontalBias = biasRatio
        subtitleView.layoutParams = subtitleLp

        val guidelineBottom = binding.guideline
        guidelineBottom.setGuidelinePercent(gl3)

        // More than 14 days since first install
        val elapsed = System.currentTimeMillis() - AppInstallInfo.getFirstInstallTime()
        // The threshold is 14 x 86,400 x 1000 = 1,209,600,000 ms, and the 1000L makes the last
        // multiplication use Long. Example: an install 20 days ago shows the end-of-promo title,
        // and one 3 days ago shows the special discount title.
        if (elapsed > 14 * 86400 * 1000L) {
            val titleView = binding.tvNewcomer
            android.support.v4.media.session.a_2.z(titleView, R.string.sub_special_end_promo_title)
        } else {
            val titleView = binding.tvNewcomer
            android.support.v4.media.session.a_2.z(titleView, R.string.special_discount_title)
        }

        val btnTerms = binding.termsText
        btnTerms.setOnClickListener(ClickDispatcher(this, 23))

        val promoConfig = PromoHelper.iapDefinition.newComer57Off
        val dummyProduct = promoConfig.getProductAlias()

        val normalProductPriceLiveData = BillingManager.getProductLiveData(dummyProduct.productId)
        // When BillingManager returns no LiveData for an id, no observer is attached and the texts
        // set below stay unchanged.
        normalProductPriceLiveData?.observe(viewLifecycleOwner, FunctionObserver(
            PriceObserver(this, promoConfig, 0), 23))

        val discountProductPriceLiveData = BillingManager.getProductLiveData(promoConfig.getOriginalProductAlias().productId)
        discountProductPriceLiveData?.observe(viewLifecycleOwner, FunctionObserver(
            PriceObserver(this, promoConfig, 1), 23))

        // Filled right away from the config so that prices show before any billing emission; the
        // observers later replace these texts with live values.
        binding.tvDiscount.text = formatDiscount(dummyProduct.getFirstFloatValue(), dummyProduct.getPrimaryText())
        binding.tvPrice.text = buildStrikethroughPrice(dummyProduct.getFirstFloatValue(),
            promoConfig.getOriginalProductAlias().getFirstFloatValue(), dummyProduct.getPrimaryText())

        binding.actionButton.setOnClickListener(ButtonClickListener(0, dummyProduct, this))
        binding.ivClose.setOnClickListener(ButtonClickListener(1, dummyProduct, this))

        val composeView = binding.planView
        composeView.setViewCompositionStrategy(z1.a0_2.e)
        val content = PlanContentLambda(dummyProduct, composeView, 3)
        composeView.setContent(U0.d_2(-268622522, content, true))

        AccountManager.loginStatus.observe(viewLifecycleOwner, FunctionObserver(SubscribeCallback(
            1, dummyProduct, this), 23))

        SubscribeEvents.trackInAppSubscribeView(dummyProduct, DiscountType.Newcomer, PromoHelper.lastTiming)
    }

    override fun createBinding(view: View): SubscribeNewcomerBinding = SubscribeNewcomerBinding.bind(view)

    fun fadeOutAndDismiss() {
        // When viewReady is false, the call returns without animating, so nothing is dismissed
        // through this path.
        if (!viewReady) {
            return
        }
        val view: View = requireView()
        val gradientAnimator = AnimatorFactory.ofFloat(240L, floatArrayOf(1.0f, 0.0f))
        gradientAnimator.addUpdateListener(FadeAnimationUpdater(view, 3))
        gradientAnimator.addListener(AnimatorCallbackAdapter(this, 12))
        gradientAnimator.start()
    }

    companion object {
        fun buildStrikethroughPrice(price: Float, strikethroughPrice: Float, priceCurrency: String): SpannableString {
            val strikethroughStr = StringResources.getString(R.string.sub_p1_special_discount_strikethrough,
                HashCombiner.format(strikethroughPrice, priceCurrency))
            val mainStr = StringResources.getString(R.string.sub_p1_special_discount_promo,
                HashCombiner.format(price, priceCurrency), strikethroughStr)
            // The search looks for the struck text followed by ')', so the span is applied only
            // when the promo string puts that text directly before a closing parenthesis. An index
            // of 0 or -1 leaves the string unstyled. Example: for a hypothetical "4.99 (9.99)"
            // with struck text "9.99", the index is 6 and the span covers 6 to 10.
            val startIdx: Int = mainStr.indexOf(strikethroughStr + ")", 0)
            val ssb = SpannableString(mainStr)
            if (startIdx > 0) {
                ssb.setSpan(StrikethroughSpan(), startIdx, strikethroughStr.length + startIdx,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return ssb
        }

        // Monthly price derived from the yearly price, truncated to two decimals
        fun formatDiscount(discountAmount: Float, currencyFormat: String): String {
            // Example: 59.0 gives 5900 / 12 = 491.67, which is cut to 491 and shown as 4.91; the
            // toInt cut truncates toward zero rather than rounding.
            return StringResources.getString(R.string.sub_discount_3_months_off,
                HashCombiner.format((discountAmount * 100 / 12).toInt() / 100.0f, currencyFormat))
        }
    }
}
