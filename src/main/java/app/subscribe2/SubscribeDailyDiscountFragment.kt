/*
 * Shows the daily discount subscription screen. It adapts the layout and background art to the
 * display's aspect ratio, fills in today's weekday, month and two day digits, and binds price
 * texts to the product from PromoHelper's daily discount definition. Prices are set once from the
 * product alias and are also observed through BillingManager live data for the discounted and
 * original product ids. All of onViewCreated relies on the binding built by createBinding, which
 * names the first required view it cannot find. animateOut fades the root view out over 240 ms.
 */
package app.subscribe2

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updateLayoutParams
import app.viewmodel.ViewModelDelegate
import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import androidx.viewbinding.ViewBindings
import life.enerjoy.justfit.R
import animator.AnimatorFactory
import app.animation2.AnimatorCallbackAdapter
import app.billing.SharedUtils
import app.billing3.BillingManager
import app.compose.ClickDispatcher
import app.compose.FunctionObserver
import app.config4.ResourceHelper
import app.databinding.DailyDiscountBinding
import app.discount.DiscountType
import app.form2.ComposeUtils
import app.fragment.BindingFragment
import app.lambdas2.NoOpClickListener
import app.plan.PlanContentLambda
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.util9.AppUtils as TextResources
import app.ui.callbacks.SwitchingFunction1
import app.ui2.StringResources
import app.util7.getMarginRect
import app.util7.setInsetsListener
import app.util9.toDefaultCurrencyByNumber
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Calendar
import account.AccountManager
import account.LoginState
import kotlin.text.indexOf

class SubscribeDailyDiscountFragment : BindingFragment<DailyDiscountBinding>(R.layout.daily_discount) {

    var authState: LoginState? = null

    /**
     * The view model is supplied by the delegate from DiscountViewModel::class and three
     * DiscountFragmentLambda instances bound to this fragment, with kinds 0, 2 and 1.
     */
    private val viewModelDelegate = ViewModelDelegate(
        DiscountViewModel::class,
        DiscountFragmentLambda(this, 0),
        DiscountFragmentLambda(this, 2),
        DiscountFragmentLambda(this, 1)
    )

    /**
     * Each access reads the delegate's value and casts it to DiscountViewModel.
     */
    val viewModel: DiscountViewModel
        get() = viewModelDelegate.value as DiscountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBoolean(USE_NAVIGATION, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses are consumed while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }

        // Setting a click listener makes the root view clickable, so it consumes touches that
        // would otherwise reach views beneath it.
        view.setOnClickListener(NoOpClickListener())

        // The close button's margins are read before any insets arrive and handed to the insets
        // listener along with this fragment.
        val closeMargin = binding!!.ivClose.getMarginRect()
        view.setInsetsListener(SwitchingFunction1(1, this, closeMargin))

        // The height-to-width ratio picks one of two layouts. Below 2 (for example 1920/1080 ≈
        // 1.78), text and margins shrink and the medium art is used with no offset. Otherwise (for
        // example 2400/1080 ≈ 2.22), the long art is used and shifted up by 10 dp.
        val ratio = ResourceHelper.getDisplayHeight().toFloat() / ResourceHelper.getDisplayWidth()
        val offset: Float
        val bgDrawable: Int
        val bgRatio: String
        if (ratio < 2f) {
            // This call uses setTextSize's default unit, scaled pixels, while the other texts in
            // this branch are sized in dp.
            binding!!.tvChallenge.setTextSize(20f)
            binding!!.tvChallenge.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = 0
            }
            binding!!.tv30s.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)

            // The two day digits and the month label get the same size and a fixed 29 dp height.
            for (textView in listOf(binding!!.tvDay1, binding!!.tvDay2, binding!!.tvMonth)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                textView.updateLayoutParams {
                    height = SharedUtils.dpToPxInt(29)
                }
            }

            binding!!.tvWeekDay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = 0.21f
            }
            binding!!.tvYearPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = SharedUtils.dpToPxInt(16)
            }
            binding!!.actionButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = SharedUtils.dpToPxInt(12)
            }
            offset = 0f
            bgDrawable = R.drawable.anim_daily_discount_bg_01_medium
            // Each ratio string is paired with its drawable and applied as the image view's
            // dimension ratio below.
            bgRatio = "750:1334"
        } else {
            bgDrawable = R.drawable.anim_daily_discount_bg_01_long
            bgRatio = "750:1624"
            offset = -10f
        }

        binding!!.ivContent.setImageResource(bgDrawable)
        binding!!.ivContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = bgRatio
        }
        // The offset is converted from dp to pixels. A negative value moves the art upward.
        binding!!.ivContent.translationY = SharedUtils.dpToPx(offset)

        // Calendar numbers the days from 1 for Sunday to 7 for Saturday. So 2 to 7 map to Monday
        // through Saturday, and the else branch covers Sunday.
        binding!!.tvWeekDay.text = StringResources.getString(
            R.string.WEEKDAY_DISCOUNT_SUBSCRIBE_TITLE3,
            TextResources.getLocalizedString(
                when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                    2 -> R.string.MON
                    3 -> R.string.TUE
                    4 -> R.string.WED
                    5 -> R.string.THU
                    6 -> R.string.FRI
                    7 -> R.string.SAT
                    else -> R.string.SUN
                }
            )
        )

        // The month abbreviation uses StringResources' locale. A dot is appended only when the
        // abbreviation has none: "Jan" becomes "Jan.", while a form that already contains a dot is
        // kept as is.
        val shortMonthName = LocalDate.now().month.getDisplayName(TextStyle.SHORT, StringResources.getLocale())
        binding!!.tvMonth.text = if (!shortMonthName.contains(".")) {
            shortMonthName + "."
        } else {
            shortMonthName
        }

        // The day fills two digit views. For example, 25 gives "2" and "5", and 7 gives "0" and
        // "7".
        val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (dayOfMonth >= 10) {
            val daychar = dayOfMonth.toString().toCharArray()
            binding!!.tvDay1.text = daychar[0].toString()
            binding!!.tvDay2.text = daychar[1].toString()
        } else {
            binding!!.tvDay1.text = "0"
            binding!!.tvDay2.text = dayOfMonth.toString()
        }

        binding!!.tvIapPriceShadow.setOnClickListener(ClickDispatcher(this, 20))

        // The discounted alias and the original alias come from the same definition. The
        // original's value is the one struck through in the year price text.
        val iapDefinition = PromoHelper.iapDefinition.dailyDiscount57Off
        val origprodAlias = iapDefinition.getProductAlias()
        val origOrigProdAlias = iapDefinition.getOriginalProductAlias()

        // When no live data exists for an id, the safe call adds no observer. Otherwise each
        // update goes to a DiscountPriceBinder: kind 0 for the discounted product and kind 1 for
        // the original.
        BillingManager.getProductLiveData(origprodAlias.productId)?.observe(viewLifecycleOwner, FunctionObserver(DiscountPriceBinder(this, iapDefinition, 0), 20))
        BillingManager.getProductLiveData(origOrigProdAlias.productId)?.observe(viewLifecycleOwner, FunctionObserver(DiscountPriceBinder(this, iapDefinition, 1), 20))

        val composeView = binding!!.iapPriceCompose
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // this fragment's view rather than the fragment itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            PlanContentLambda(origprodAlias, composeView, 1).invoke(currentComposer, 0)
        }

        // These texts are set once from the alias values available when the view is created.
        binding!!.tvPriceMonthly.text = formatMonthlyPrice(
            origprodAlias.getFirstFloatValue(),
            origprodAlias.getPrimaryText()
        )

        binding!!.tvYearPrice.text = formatStrikethroughPrice(
            origprodAlias.getFirstFloatValue(),
            iapDefinition.getOriginalProductAlias().getFirstFloatValue(),
            origprodAlias.getPrimaryText()
        )

        // One listener class serves both buttons, with kind 0 for the action button and kind 1 for
        // close.
        binding!!.actionButton.setOnClickListener(DiscountClickListener(0, origprodAlias, this))
        binding!!.ivClose.setOnClickListener(DiscountClickListener(1, origprodAlias, this))

        // Observing with the view lifecycle owner stops login-status updates once the view is
        // destroyed.
        AccountManager.loginStatus.observe(viewLifecycleOwner, FunctionObserver(DailyDiscountResultCallback(1, origprodAlias, this), 20))
        // The view event is logged on every view creation, so it fires again whenever the view is
        // recreated.
        SubscribeEvents.trackInAppSubscribeView(origprodAlias, DiscountType.DailyDiscount, PromoHelper.lastTiming)
    }

    companion object {
        const val USE_NAVIGATION = "UseNavigation"

        @JvmStatic
        fun formatMonthlyPrice(price: Float, name: String): String {
            // The price divided by 12 is truncated, not rounded, to two decimals. For example,
            // 59.99 gives 5999 / 12 = 499.9, truncated to 499, which becomes 4.99.
            val roundedMonthly = (100 * price / 12).toInt() / 100.0f
            return StringResources.getString(
                R.string.TEXT_DISCOUNT_INUNIT,
                roundedMonthly.toDefaultCurrencyByNumber(name)
            )
        }

        @JvmStatic
        fun formatStrikethroughPrice(price: Float, trial: Float, currency: String): SpannableString {
            // The suffix is built from trial and then embedded, after the formatted price, in the
            // original_price_text string.
            val suffix = StringResources.getString(
                R.string.annual_price_text,
                trial.toDefaultCurrencyByNumber(currency)
            )

            val combined = StringResources.getString(
                R.string.original_price_text,
                price.toDefaultCurrencyByNumber(currency),
                suffix
            )

            // The strikethrough is applied only when the suffix is found followed by a closing
            // parenthesis at an index above 0; otherwise the text is returned plain. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            val targetIndex = combined.indexOf(suffix + ")", 0, false)
            return SpannableString(combined).apply {
                if (targetIndex > 0) {
                    setSpan(StrikethroughSpan(), targetIndex, targetIndex + suffix.length, 33)
                }
            }
        }
    }

    /**
     * Each required child is looked up in a fixed order, and id is set before each lookup. Any
     * null stops the chain and falls through to the exception. The binding is built only when all
     * fourteen views are found.
     */
    override fun createBinding(rootView: View): DailyDiscountBinding {
        // id reported when a required view is missing
        var id = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.action_button)
        if (actionButton != null) {
            id = R.id.guide_bottom
            val guideBottom = ViewBindings.findChildViewById<Guideline>(rootView, R.id.guide_bottom)
            if (guideBottom != null) {
                id = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_close)
                if (ivClose != null) {
                    id = R.id.iv_content
                    val ivContent = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_content)
                    if (ivContent != null) {
                        id = R.id.iap_price_compose
                        val iapPriceCompose = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.iap_price_compose)
                        if (iapPriceCompose != null) {
                            id = R.id.tv_iap_price_shadow
                            val tvIapPriceShadow = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_iap_price_shadow)
                            if (tvIapPriceShadow != null) {
                                id = R.id.tv_challenge
                                val tvChallenge = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_challenge)
                                if (tvChallenge != null) {
                                    id = R.id.tv_day1
                                    val tvDay1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_day1)
                                    if (tvDay1 != null) {
                                        id = R.id.tv_day2
                                        val tvDay2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_day2)
                                        if (tvDay2 != null) {
                                            id = R.id.tv_30s
                                            val tv30s = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_30s)
                                            if (tv30s != null) {
                                                id = R.id.tv_month
                                                val tvMonth = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_month)
                                                if (tvMonth != null) {
                                                    id = R.id.tv_price_monthly
                                                    val tvPriceMonthly = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_price_monthly)
                                                    if (tvPriceMonthly != null) {
                                                        id = R.id.tv_week_day
                                                        val tvWeekDay = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_week_day)
                                                        if (tvWeekDay != null) {
                                                            id = R.id.tv_year_price
                                                            val tvYearPrice = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_year_price)
                                                            if (tvYearPrice != null) {
                                                                // A root that is not a ConstraintLayout makes this
                                                                // cast throw ClassCastException.
                                                                val rootConstraint = rootView as ConstraintLayout
                                                                return DailyDiscountBinding(
                                                                    actionButton,
                                                                    guideBottom,
                                                                    ivClose,
                                                                    ivContent,
                                                                    iapPriceCompose,
                                                                    tvIapPriceShadow,
                                                                    tvChallenge,
                                                                    tvDay1,
                                                                    tvDay2,
                                                                    tv30s,
                                                                    tvMonth,
                                                                    tvPriceMonthly,
                                                                    tvWeekDay,
                                                                    tvYearPrice
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun getName2(): String {
        return "SubscribeDailyDiscount"
    }

    /**
     * Does nothing unless viewReady is true. Otherwise it animates a value from 1 to 0 over 240
     * ms, feeding each frame to a FadeAnimationUpdater for the root view, with an
     * AnimatorCallbackAdapter of kind 8 attached as listener.
     */
    fun animateOut() {
        if (!viewReady) return
        val view = requireView()
        AnimatorFactory.ofFloat(240L, floatArrayOf(1.0f, 0.0f)).apply {
            addUpdateListener(FadeAnimationUpdater(view, 0))
            addListener(AnimatorCallbackAdapter(this@SubscribeDailyDiscountFragment, 8))
            start()
        }
    }
}
