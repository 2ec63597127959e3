/*
 * Shows a lucky-draw discount offer as a Lottie animation fitted to the screen, whose playback the
 * spin area resumes on tap; when it ends, the close, restore, price, action and privacy views
 * appear. Price labels are filled from the cached product and then refreshed by billing live data
 * for the discounted and original products. The action button starts a purchase whose result goes
 * to onSpinResult, while the close button and a later switch to Login pass the LuckyDraw type and
 * promo timing to authData.j. The close, restore, login and success paths all end in
 * fadeOutAndDismiss, which pops the back stack or fades the view and removes the fragment.
 */
package app.subscribe2

import androidx.lifecycle.j
import androidx.lifecycle.k
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import app.fragment.BindingFragment
import animator.AnimatorFactory
import app.animation2.AnimatorCallbackAdapter
import account.AccountManager as AccountRepository
import account.LoginState
import app.databinding.SpinBinding
import app.discount.DiscountType
import app.config4.ResourceHelper
import app.format.PriceFormatter.format as formatPrice
import navigation.addBackPressCallback
import app.placement.InAppPlacement
import app.plan.PlanContent
import app.pricing.describePurchaseError
import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import life.enerjoy.justfit.R
import app.billing3.BillingManager
import app.util9.AppUtils
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import app.ui2.ComposeUtils
import app.ui2.StringResources.formatString
import app.view.getMarginRect
import app.view.setInsetsListener
import com.airbnb.lottie.LottieAnimationView
import ui.a0_2
import com.airbnb.lottie.f

class SubscribeLuckyDrawFragment : BindingFragment<SpinBinding>(R.layout.dialog_subscribe_lucky) {

    /**
     * Scoped to the activity, so purchasing and authData are shared with other screens of that
     * activity and outlive this fragment.
     */
    val viewModel by activityViewModels<DiscountViewModel>()
    var onDismiss: () -> Any? = { }
    /**
     * The first login state observed, kept as a baseline so that only a later Login closes the
     * screen.
     */
    var authState: LoginState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) { }

        // Margins are read once, before the listener, so each insets pass adds insets.top to the
        // original top margin instead of stacking onto the previous result.
        val closeMargins = binding.ivClose.getMarginRect()
        view.setInsetsListener { insets ->
            binding.ivClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = closeMargins.top + insets.top
            }
        }

        // These views stay hidden until the animation ends; group lists the same six so
        // targetVisible reveals them together, which keeps the purchase button out of reach during
        // the spin.
        binding.ivClose.isVisible = false
        binding.restore.isVisible = false
        binding.tvMonthPrice.isVisible = false
        binding.tvYearPrice.isVisible = false
        binding.actionButton.isVisible = false
        binding.privacyView.isVisible = false
        val group = listOf(binding.ivClose, binding.restore, binding.tvMonthPrice, binding.tvYearPrice, binding.actionButton, binding.privacyView)
        val targetVisible = {
            group.forEach { it.isVisible = true }
            Unit
        }

        // Fit the 1125x2436 animation to the screen height, centered vertically
        val assetWidth = 1125
        val assetHeight = 2436
        val displayWidth = ResourceHelper.getDisplayWidth()
        val displayHeight = ResourceHelper.getDisplayHeight()

        // ratioW is the animation's height when scaled to the display width. Example: 1080x2000
        // gives 1080*2436/1125 = 2338.56, at least 2000, so the container moves up by
        // (2000-2338.56)/2 = -169.28, cropping top and bottom equally.
        val ratioW = displayWidth.toFloat() * assetHeight / assetWidth
        if (ratioW >= displayHeight) {
            binding.animationContainer.translationY = (displayHeight - ratioW) / 2f
        } else {
            // Example: 1080x2340 gives ratioW 2338.56, below 2340, so the container scales by
            // 2340/2338.56, about 1.0006, and shifts down 0.72.
            val ratioH = (displayHeight.toFloat() / ratioW)
            binding.animationContainer.scaleX = ratioH
            binding.animationContainer.scaleY = ratioH
            binding.animationContainer.translationY = (displayHeight - ratioW) / 2f
        }

        // Setup Lottie animation
        val lottieAnimationView = LottieAnimationView(requireContext()).apply {
            setAnimation("Lotties/Payment/Subscribe_LuckyDraw_57/data.json")
            imageAssetsFolder = "Lotties/Payment/Subscribe_LuckyDraw_57/images"
        }.also {
            val values = mapOf(
                "spin" to AppUtils.getLocalizedString(R.string.subscribe_lucky_spin),
            )
            ComposeUtils.applyTextReplacements(it, values)
        }
        binding.animationContainer.addView(lottieAnimationView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        lottieAnimationView.f()

        // A var, so the spin area's tap handler calls whatever it currently holds; as set here,
        // each tap resumes the animation from where it stopped.
        var spinAction: () -> Unit = { lottieAnimationView.resumeAnimation() }
        lottieAnimationView.addAnimatorListener(
            AnimatorCallbackAdapter(
                onEnd = {
                    targetVisible.invoke()
                }
            )
        )
        binding.spinArea.setOnClickListener { spinAction() }

        // The alias from getProductAlias is the one bought and logged on this screen, and
        // getOriginalProductAlias supplies the price shown struck through.
        val plans = PromoHelper.iapDefinition.luckDrew57Off
        val cachedProductInfo = plans.getProductAlias()
        // If getProductLiveData returns null, no observer is attached and the cached texts set
        // below stay; isBindingNull guards updates that arrive once the binding is gone.
        BillingManager.getProductLiveData(cachedProductInfo.productId)?.observe(viewLifecycleOwner) { info ->
            if (info != null && !isBindingNull()) {
                binding.tvMonthPrice.text = formatDiscount(info.getFirstFloatValue(), info.getPrimaryText())
                binding.tvYearPrice.text = buildPriceText(info.getFirstFloatValue(), plans.getOriginalProductAlias().getFirstFloatValue(), info.getPrimaryText())
            }
        }
        BillingManager.getProductLiveData(plans.getOriginalProductAlias().productId)?.observe(viewLifecycleOwner) { info ->
            if (info != null && !isBindingNull()) {
                // tvYearPrice is written by both observers and by the initial fill, so whichever
                // runs last decides which side shows a live price and which a cached one.
                binding.tvYearPrice.text = buildPriceText(plans.getProductAlias().getFirstFloatValue(), info.getFirstFloatValue(), info.getPrimaryText())
            }
        }

        // purchasing is true only for DiscountEligible. NoDiscount counts as a purchase success
        // and closes the screen. Any other DiscountDetails keeps it open, and ExpiredDiscount is
        // logged as a cancel rather than a failure.
        val onSpinResult: ((DiscountResult) -> Unit) = { data ->
            val discountDetails = data.outcome
            viewModel.purchasing.k(discountDetails is DiscountEligible)

            if (discountDetails is NoDiscount) {
                SubscribeEvents.trackInAppSubscribeSuccess(
                    cachedProductInfo,
                    DiscountType.LuckyDraw,
                    PromoHelper.lastTiming
                )
                SubscribeEvents.trackSubscribePageSuccess(cachedProductInfo, InAppPlacement.InappLucky)
                fadeOutAndDismiss()
            } else if (discountDetails is DiscountDetails) {
                SubscribeEvents.trackInAppSubscribeFailed(
                    cachedProductInfo,
                    DiscountType.LuckyDraw,
                    describePurchaseError(discountDetails)
                )
                if (discountDetails == ExpiredDiscount) {
                    SubscribeEvents.trackSubscribeTryButCancel(cachedProductInfo, InAppPlacement.InappLucky)
                } else {
                    SubscribeEvents.trackSubscribeFail(cachedProductInfo, InAppPlacement.InappLucky)
                }
            }
        }
        // A null first value leaves authState null, so the next value is taken as the baseline;
        // only a later Login, compared by identity, logs a close and dismisses.
        val onAuthStateChange: ((LoginState?) -> Unit) = { state ->
            if (authState == null) {
                authState = state
            } else if (state === LoginState.Login) {
                SubscribeEvents.trackInAppSubscribeClose(cachedProductInfo, DiscountType.LuckyDraw)
                viewModel.authData.j(Pair(DiscountType.LuckyDraw, PromoHelper.lastTiming))
                fadeOutAndDismiss()
            }
        }

        // Filled from cached values so prices show before any live data arrives.
        binding.tvMonthPrice.text = formatDiscount(cachedProductInfo.getFirstFloatValue(), cachedProductInfo.getPrimaryText())
        binding.tvYearPrice.text = buildPriceText(cachedProductInfo.getFirstFloatValue(), plans.getOriginalProductAlias().getFirstFloatValue(), cachedProductInfo.getPrimaryText())
        binding.actionButton.setOnClickListener {
            SubscribeEvents.trackInAppSubscribeClick(cachedProductInfo, DiscountType.LuckyDraw, PromoHelper.lastTiming)
            launchSubscribe(cachedProductInfo, this, viewModel, onSpinResult)
        }
        binding.ivClose.setOnClickListener {
            // The close button and a later Login take the same path: log a close, pass the
            // LuckyDraw type with the current timing to authData.j, then dismiss.
            SubscribeEvents.trackInAppSubscribeClose(cachedProductInfo, DiscountType.LuckyDraw)
            viewModel.authData.j(Pair(DiscountType.LuckyDraw, PromoHelper.lastTiming))
            fadeOutAndDismiss()
        }
        // Restore only dismisses and logs no event.
        binding.restore.setOnClickListener { fadeOutAndDismiss() }
        binding.privacyView.apply {
            setViewCompositionStrategy(a0_2.e)
            setContent {
                PlanContent(cachedProductInfo, this)
            }
        }
        AccountRepository.loginState.observe(viewLifecycleOwner) { onAuthStateChange(it) }
        // A guide origin logs a plain subscribe view; any other origin, including the default iap,
        // logs an in-app view with LuckyDraw and the timing.
        if (from == "guide") {
            SubscribeEvents.trackSubscribeView(cachedProductInfo)
        } else {
            SubscribeEvents.trackInAppSubscribeView(cachedProductInfo, DiscountType.LuckyDraw, PromoHelper.lastTiming)
        }
    }

    /**
     * Falls back to iap both when the key is absent and when arguments is null.
     */
    val from: String
        get() = arguments?.getString("from", "iap") ?: "iap"

    override fun getName2(): String {
        return "SubscribeLuckyDraw"
    }

    override fun createBinding(view: View): SpinBinding {
        return SpinBinding.bind(view)
    }


    companion object {
        @JvmStatic
        fun formatDiscount(price: Float, cc: String): String {
            // Monthly price truncated to whole cents: price 59.99 gives 100*59.99/12 = 499.91,
            // toInt 499, then 4.99, never rounded up.
            return formatString(R.string.subscribe_per_month, formatPrice((100 * price / 12).toInt() / 100f, cc))
        }

        @JvmStatic
        fun buildPriceText(price: Float, oldPrice: Float, cc: String): SpannableString {
            val s1 = formatString(R.string.subscribe_normal_price, formatPrice(oldPrice, cc))
            val s2 = arrayOf(
                formatPrice(price, cc),
                s1,
            ).let { formatString(R.string.subscribe_lucky_discount, *it) }

            // The strike covers s1 only where it is followed by ')' and does not start the text;
            // if the formatted string lacks that pattern, or s1 sits at index 0, the text is
            // returned without a strike.
            val start = s2.indexOf(s1 + ")")
            return SpannableString(s2).apply {
                if (start > 0) {
                    setSpan(StrikethroughSpan(), start, start + s1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Does nothing while viewReady is false. If the back stack pops, that removes the screen;
     * otherwise the view fades from alpha 1 to 0 and the fragment is removed when the animation
     * ends.
     */
    fun fadeOutAndDismiss() {
        if (!viewReady) {
            return
        }
        try {
            if (parentFragmentManager.popBackStackImmediate()) return
        } catch (e: IllegalStateException) {
            // The fragment manager can't pop right now; leave the screen as it is
            return
        }

        val viewToAnimate = requireView()
        val animator = AnimatorFactory.ofFloat(240L, floatArrayOf(1.0f, 0.0f))
        animator.addUpdateListener { animation ->
            viewToAnimate.alpha = animation.animatedValue as Float
        }
        // commitAllowingStateLoss lets the removal go through even after the activity state was
        // saved, at the cost that the removal may not survive a restore.
        animator.addListener(AnimatorCallbackAdapter(
            onEnd = {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        ))
        animator.start()
    }
}
