/*
 * Shows an in-app discount sheet for the product alias from PromoHelper's old57Off definition and
 * runs its purchase, close and legal-link actions. onViewCreated wires everything. It blocks back
 * presses and background clicks, fills the price labels once and again on each billing update for
 * the product, and observes login status. Purchase results and close taps are logged with
 * DiscountType.Old and post to the activity-scoped view model. Both then end in dismissSheet,
 * which either navigates up or fades the view and removes the fragment.
 */
package app.subscribe2

import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import app.pricing.describePurchaseError
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.animation.doOnEnd
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import life.enerjoy.justfit.R
import account.AccountManager
import account.LoginState
import app.activity.BackPressUtils
import animator.AnimatorFactory
import app.billing3.BillingManager
import app.databinding.ChartDiscountBinding
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import app.format.PriceFormatter
import app.fragment.BindingFragment
import app.legal.LegalPages
import app.util5.ColorRounding
import app.placement.InAppPlacement
import app.settings4.ProfileViewModel
import app.discount.DiscountType
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import app.ui2.ComposeUtils2 as NavUtils
import app.ui2.StringResources
import app.util9.AppUtils
import app.billing.SharedUtils

class SubscribeInappFragment : BindingFragment<ChartDiscountBinding>(R.layout.fragment_chart_discount) {

    /**
     * Scoped to the activity, so purchase state and closeEvent are shared with
     * whatever else uses the activity's DiscountViewModel.
     */
    val subscribeViewModel: DiscountViewModel by ViewModelLazy(
        DiscountViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    val discountViewModel: ProfileViewModel by viewModels()
    /**
     * Holds the login status first seen after the view was created, and stays null until the first
     * update arrives.
     */
    var loginState: LoginState? = null
    /**
     * Chooses how dismissSheet leaves: it navigates up when true, and fades and removes the
     * fragment when false.
     */
    var useNavigation = true

    override fun createBinding(view: View) = ChartDiscountBinding.bind(view)

    override fun getName2() = "SubscribeInapp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to true when there are no arguments or the flag is absent.
        useNavigation = arguments?.getBoolean("UseNavigation", true) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume back presses while this screen is shown
        BackPressUtils.addCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) { }
        // Swallow clicks on the background so they don't reach views underneath
        view.setOnClickListener { }
        SharedUtils.applyInsetPadding(view) { v, paddingLeft, paddingTop, paddingRight, paddingBottom ->
            v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment view's lifetime rather than to the fragment's.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            ChartDiscountBadgeContent()
        }
        val activity = requireActivity()

        val tvPrivacyPolicy = binding.tvPrivacyPolicy
        val tvTermsService = binding.tvTermsService
        tvTermsService.setOnClickListener { LegalPages.openTermsOfService(activity) }
        tvPrivacyPolicy.setOnClickListener { LegalPages.openPrivacyPolicy(activity) }
        val t = AppUtils.getLocalizedString(R.string.terms_of_service)
        val t2 = SpannableString(t)
        t2.setSpan(UnderlineSpan(), 0, t.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTermsService.text = t2
        val t3 = AppUtils.getLocalizedString(R.string.privacy_policy)
        val t4 = SpannableString(t3)
        t4.setSpan(UnderlineSpan(), 0, t3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrivacyPolicy.text = t4

        // The same product alias drives the labels, the analytics and the purchase below.
        val product = PromoHelper.iapDefinition.old57Off.getProductAlias()
        val liveData = BillingManager.getProductLiveData(product.productId)
        // liveData may be null, which leaves only the initial labels. Each emitted value is
        // ignored, and the labels are rebuilt from the product's own getters.
        liveData?.observe(viewLifecycleOwner, Observer { _ ->
            binding.discountTitleText.text = formatDiscountTitle(product.getFirstFloatValue(), product.getPrimaryText())
            binding.priceText.text = buildStrikethroughPrice(product.getFirstFloatValue(), product.getPrimaryText())
        })
        // The labels are filled right away so they are not empty before any billing update
        // arrives.
        binding.discountTitleText.text = formatDiscountTitle(product.getFirstFloatValue(), product.getPrimaryText())
        binding.priceText.text = buildStrikethroughPrice(product.getFirstFloatValue(), product.getPrimaryText())
        binding.discountTitleSymbol.setOnClickListener {
            SubscribeEvents.trackInAppSubscribeClick(product, DiscountType.Old, PromoHelper.lastTiming)
            launchSubscribe(product, this, subscribeViewModel) { result: DiscountResult ->
                val outcome = result.outcome
                subscribeViewModel.purchasing.setValue(outcome is DiscountEligible)
                // NoDiscount means the purchase went through, and only in this case is the sheet
                // dismissed.
                if (outcome == NoDiscount) {
                    SubscribeEvents.trackInAppSubscribeSuccess(product, DiscountType.Old, PromoHelper.lastTiming)
                    SubscribeEvents.trackSubscribePageSuccess(product, InAppPlacement.InappDefault)
                    dismissSheet()
                } else if (outcome is DiscountDetails) {
                    SubscribeEvents.trackInAppSubscribeFailed(product, DiscountType.Old, describePurchaseError(outcome as DiscountDetails))
                    // ExpiredDiscount is logged as a cancelled try and any other detail as a
                    // failure, and the sheet stays open either way.
                    if (outcome == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(product, InAppPlacement.InappDefault)
                    } else {
                        SubscribeEvents.trackSubscribeFail(product, InAppPlacement.InappDefault)
                    }
                }
            }
        }
        binding.container.setOnClickListener {
            SubscribeEvents.trackInAppSubscribeClose(product, DiscountType.Old)
            subscribeViewModel.closeEvent.setValue(Pair(DiscountType.Old, PromoHelper.lastTiming))
            dismissSheet()
        }
        // The first update only records a baseline, so being logged in already when the view
        // appears does not close the sheet. A later change to Login closes it just as a close tap
        // would.
        AccountManager.loginStatus.observe(viewLifecycleOwner, Observer { state -> if (loginState == null) {
            loginState = state
        } else if (state == LoginState.Login) {
            SubscribeEvents.trackInAppSubscribeClose(product, DiscountType.Old)
            subscribeViewModel.closeEvent.setValue(Pair(DiscountType.Old, PromoHelper.lastTiming))
            dismissSheet()
        } })
        // This is logged on every view creation, so recreating the view logs another view event.
        SubscribeEvents.trackInAppSubscribeView(product, DiscountType.Old, PromoHelper.lastTiming)
    }

    fun dismissSheet() {
        // The navigation path skips both the fade and the viewReady check.
        if (useNavigation) {
            NavUtils.findNavController(this).navigateUp()
            return
        }
        // Without a ready view requireView would throw, so dismissal is skipped instead.
        if (!viewReady) return
        val v = requireView()
        // Drives the view's alpha from 1 to 0 by copying in each animated value.
        AnimatorFactory.ofFloat(240L, floatArrayOf(1.0f, 0.0f)).apply {
            addUpdateListener { v.alpha = it.animatedValue as Float }
            // commitAllowingStateLoss lets the removal go through even if the activity's state was
            // already saved by the time the fade ends.
            doOnEnd { parentFragmentManager.beginTransaction().remove(this@SubscribeInappFragment).commitAllowingStateLoss() }
        }.start()
    }

    companion object {
        @JvmStatic
        fun formatDiscountTitle(discountPrice: Float, symbol: String): String {
            // Takes one twelfth and truncates it to cents. For example, 59.99 gives 499.916…,
            // which becomes 499, so 4.99 is shown.
            val discount = (100 * discountPrice / 12).toInt() / 100.0f
            return StringResources.getString(R.string.discount_title, PriceFormatter.format(discount, symbol))
        }

        @JvmStatic
        fun buildStrikethroughPrice(discountPrice: Float, symbol: String): SpannableString {
            // The candidate original price is double the discount price plus 0.01, so for 5.0 it
            // is 10.01.
            val originalPrice = discountPrice * 2f + 0.01f
            // The candidate, truncated to cents, is used only while it is below
            // ColorRounding.round of the plain double. Otherwise the plain double is shown, which
            // is 10.0 for 5.0.
            val rounded = if (originalPrice < ColorRounding.round(discountPrice * 2f)) (originalPrice * 100).toInt() / 100.0f else discountPrice * 2f
            val fullText = StringResources.getString(R.string.original_discount_price_format, PriceFormatter.format(discountPrice, symbol), PriceFormatter.format(rounded, symbol))
            val spannable = SpannableString(fullText)
            // Strikes through the first occurrence of the formatted original price, and adds no
            // span if the resource text does not contain it.
            val startIndex = fullText.indexOf(PriceFormatter.format(rounded, symbol))
            if (startIndex >= 0) {
                spannable.setSpan(StrikethroughSpan(), startIndex, startIndex + PriceFormatter.format(rounded, symbol).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }
}
