/*
 * Shows the special-discount offer page for PromoHelper's specialDiscount57Off configuration and
 * closes it with a fade. onViewCreated first fills the prices from the configured product aliases;
 * live product info from BillingManager then replaces them. The close button and a later login
 * each record a close event on the activity-scoped view model before calling fadeOutAndDismiss,
 * while the dismiss text only fades out. The fade ends by clearing the view model's dismiss flag
 * and removing the fragment.
 */
package app.subscribe2

import life.enerjoy.justfit.R
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.activity.addCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import account.AccountManager
import account.LoginState
import animator.AnimatorFactory
import app.animation2.AnimatorCallbackAdapter
import app.billing3.BillingManager
import iap.ProductInfo
import app.compose.FunctionObserver
import app.compose3.LambdaDispatcher
import app.fragment.BindingFragment
import app.lambdas2.NoOpClickListener
import app.plan.PlanContentLambda
import app.format.PriceFormatter
import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import app.ui2.StringResources
import com.google.android.material.button.MaterialButton
import databinding.PriceBinding
import app.discount.DiscountType

class SubscribeSpecialDiscountFragment : BindingFragment<PriceBinding>(R.layout.fragment_discount) {

    /** Login status recorded on the first observation. */
    var authState: LoginState? = null

    /**
     * This view model is scoped to the activity, so closeEvent is shared with the host and with
     * other pages in the same activity.
     */
    val viewModel: DiscountViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty callback consumes back presses while the view exists, so the back button does
        // not leave the page.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
        // A click listener on the root makes it consume taps, so touches on empty areas do not
        // reach the views behind the page.
        view.setOnClickListener(NoOpClickListener())
        // Unlike the close icon, the dismiss text neither tracks a close nor publishes closeEvent.
        binding.tvDismiss.setOnClickListener {
            fadeOutAndDismiss()
        }

        val iapDefinition = PromoHelper.iapDefinition
        val discountState = iapDefinition.specialDiscount57Off
        val productAlias = discountState.getProductAlias()

        // getProductLiveData may return null, in which case the configured alias price stays on
        // screen. These observers follow the view lifecycle and receive values only once it is
        // started, which is after the initial texts below are set.
        BillingManager.getProductLiveData(productAlias.productId)
            ?.observe(viewLifecycleOwner, FunctionObserver { productInfo ->
                if (productInfo is ProductInfo && !isBindingNull()) {
                    binding.tvMonthlyPrice.text = formatMonthlyPrice(
                        productInfo.getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                    binding.tvTotalPrice.text = formatStrikethroughPrice(
                        productInfo.getFirstFloatValue(),
                        discountState.getOriginalProductAlias().getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                }
            })
        // Both observers write tvTotalPrice, so the text shows whichever product emitted last.
        // This observer keeps the configured discounted price and uses the live original price and
        // its currency.
        BillingManager.getProductLiveData(discountState.getOriginalProductAlias().productId)
            ?.observe(viewLifecycleOwner, FunctionObserver { originalProductInfo ->
                if (originalProductInfo is ProductInfo && !isBindingNull()) {
                    binding.tvTotalPrice.text = formatStrikethroughPrice(
                        discountState.getProductAlias().getFirstFloatValue(),
                        originalProductInfo.getFirstFloatValue(),
                        originalProductInfo.getPrimaryText()
                    )
                }
            })

        // These initial texts are set before any live value is delivered and are replaced when the
        // observers above receive product info.
        binding.tvMonthlyPrice.text = formatMonthlyPrice(
            productAlias.getFirstFloatValue(),
            productAlias.getPrimaryText()
        )
        binding.tvTotalPrice.text = formatStrikethroughPrice(
            productAlias.getFirstFloatValue(),
            discountState.getOriginalProductAlias().getFirstFloatValue(),
            productAlias.getPrimaryText()
        )

        // The click is tracked before billing starts (LambdaDispatcher 12, after the loading page);
        // SubscribeCallback2 dismisses the screen once the purchase went through.
        binding.btnPurchase.setOnClickListener {
            SubscribeEvents.trackInAppSubscribeClick(productAlias, DiscountType.SpecialDiscount, PromoHelper.lastTiming)
            launchSubscribe(
                productAlias,
                viewLifecycleOwner,
                viewModel,
                LambdaDispatcher(12, productAlias, this)
            )
        }
        binding.ivClose.setOnClickListener {
            SubscribeEvents.trackInAppSubscribeClose(productAlias, DiscountType.SpecialDiscount)
            viewModel.closeEvent.value = Pair(DiscountType.SpecialDiscount, PromoHelper.lastTiming)
            fadeOutAndDismiss()
        }

        binding.featureList.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the feature
            // list does not outlive the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlanContentLambda(productAlias, this, 4).invoke(currentComposer, 0)
            }
        }

        // The first status seen, whether logged in or not, is only stored. A later change to Login
        // tracks a close and fades the page out; other statuses do nothing.
        AccountManager.loginStatus.observe(viewLifecycleOwner, FunctionObserver { status ->
            if (authState == null) {
                authState = status as LoginState?
            } else if (status == LoginState.Login) {
                SubscribeEvents.trackInAppSubscribeClose(productAlias, DiscountType.SpecialDiscount)
                viewModel.closeEvent.value = Pair(DiscountType.SpecialDiscount, PromoHelper.lastTiming)
                fadeOutAndDismiss()
            }
        })

        // The view event is tracked on every onViewCreated, so recreating the view tracks it
        // again.
        SubscribeEvents.trackInAppSubscribeView(productAlias, DiscountType.SpecialDiscount, PromoHelper.lastTiming)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBoolean("UseNavigation", true)
    }

    override fun getName2(): String = "SubscribeSpecialDiscount"

    override fun createBinding(view: View): PriceBinding {
        // Each required view is looked up by id, and a missing one throws with its resource name.
        // space and iv_background are checked but not kept, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        val btnPurchase: MaterialButton = view.findViewById<MaterialButton?>(R.id.btn_purchase) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_purchase)}")
        view.findViewById<Space?>(R.id.space) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.space)}")
        val ivClose: ImageView = view.findViewById<ImageView?>(R.id.iv_close) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_close)}")
        view.findViewById<ImageView?>(R.id.iv_background) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_background)}")
        val featureList: ComposeView = view.findViewById<ComposeView?>(R.id.feature_list) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.feature_list)}")
        val tvDismiss: TextView = view.findViewById<TextView?>(R.id.tv_dismiss) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_dismiss)}")
        val tvMonthlyPrice: TextView = view.findViewById<TextView?>(R.id.tv_monthly_price) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_monthly_price)}")
        val tvTotalPrice: TextView = view.findViewById<TextView?>(R.id.tv_total_price) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_total_price)}")
        view as ConstraintLayout

        return PriceBinding(btnPurchase, ivClose, featureList, tvDismiss, tvMonthlyPrice, tvTotalPrice)
    }

    fun fadeOutAndDismiss() {
        // Returns at once when viewReady is false, so no animation starts and the page is not
        // removed.
        if (!viewReady) return
        val view = requireView()
        // The animator runs for 240 ms from 1 to 0, and kind 4 of FadeAnimationUpdater applies it
        // to the root view's alpha.
        val animator = AnimatorFactory.ofFloat(240L, floatArrayOf(1.0f, 0.0f))
        animator.addUpdateListener(FadeAnimationUpdater(view, 4))
        // The flag cleanup runs only in the end callback, after the fade, and before dismissSelf.
        // PromoHelper reads the in-app definition from remote config on each access, so there is
        // no cached definition to clear.
        animator.addListener(AnimatorCallbackAdapter(onEnd = {
            viewModel.clearDismissFlag()
            dismissSelf()
        }))
        animator.start()
    }

    companion object {
        fun formatMonthlyPrice(priceAmount: Float, currencyCode: String?): String {
            // Divides the amount by 12 and truncates to whole cents rather than rounding: 59.99
            // gives 499.9 cents, which is cut to 499 and shown as 4.99.
            val div12 = ((priceAmount * 100 / 12).toInt()) / 100.0f
            val combined = PriceFormatter.format(div12, currencyCode)
            return StringResources.getString(R.string.discount_special_month, combined)
        }

        fun formatStrikethroughPrice(
            specialPriceAmount: Float,
            originPriceAmount: Float,
            currencyCode: String?,
        ): SpannableString {
            // The original price is formatted into the total string first, and that whole string
            // is then placed into the promotion text next to the formatted special price.
            val combinedOrigin = PriceFormatter.format(originPriceAmount, currencyCode)
            val strikePrice = StringResources.getString(R.string.discount_special_total, combinedOrigin)
            val combinedSpecial = PriceFormatter.format(specialPriceAmount, currencyCode)
            val textPrice = StringResources.getString(R.string.discount_special_promotion, combinedSpecial, strikePrice)
            // Searches for the total string followed by ")", so the strikethrough applies only
            // when the promotion text puts a closing parenthesis right after it. The span covers
            // the total string but not the parenthesis.
            val strikeStartIndex = textPrice.indexOf("$strikePrice)")
            val text = SpannableString(textPrice)
            // A missing match gives -1, and a match at index 0 is also skipped; in either case the
            // text is returned without strikethrough.
            if (strikeStartIndex > 0) {
                text.setSpan(StrikethroughSpan(), strikeStartIndex, strikeStartIndex + strikePrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return text
        }
    }

    /** Removes this page from its manager (state loss allowed: the fade can end after the state was saved), as the other offer pages do after their fade. */
    private fun dismissSelf() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
