/*
 * Binds one of seven RecyclerView row kinds, chosen once by which constructor built the delegate:
 * each constructor records a type code, keeps its argument as handler, and passes 14 and false to
 * ViewBindingDelegate. createBinding inflates the layout and makes the holder class for that type.
 * bindViewHolder casts the holder, and the item where it needs one, to the matching classes before
 * filling text, images, click listeners or Compose content. Click listeners get this delegate plus
 * a kind number. bindWithPayloads filters partial updates for the first two kinds, and the
 * companion's navigateToProfile is shared with ProfileClickAction.
 */
package profile.ui

import app.activities4.ActivitiesAddItemItem
import app.activities4.ActivitiesCallback
import app.activities4.ImageItemHolder
import app.activities4.SimpleItemHolder
import app.adapter2.ViewBindingDelegate
import android.support.v4.media.session.a_2
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.AvatarViewModel
import app.avatar.ProfileOptionAction
import bundles.Bundles
import callbacks.TextCallbacks
import app.adapter.DebugClickListener
import com.bumptech.glide.f_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import compose.ComposeStrategies
import customize.CustomizePlanCallback
import app.dispatch3.ThunkDispatcher
import helpers.HashCombiner
import app.activities3.ActivityIconMap
import app.util10.AppInstallInfo
import life.enerjoy.justfit.R
import life.enerjoy.parrot.ui.ParrotTextView
import app.lambdas2.MyPlanDetailFunction1
import app.lambdas2.MyPlanUpdateHandler
import navigation.NavigationUtils
import okhttp3.internal.http2.c_2
import app.plan.BlockViewHolder
import app.plan.DetailActionItem
import plan.DiscountBanner
import app.plan.MyPlanBannerViewHolder
import app.plan.MyPlanDetailHeaderViewHolder
import app.plan.MyPlanDiscountItem
import pricing.PriceUtils
import androidx.recyclerview.widget.RecyclerView
import app.util5.ColorRounding
import app.compose.ClickDispatcher
import app.compose.ResourceMapper
import app.ui2.StringResources
import com.bumptech.glide.j
import com.bumptech.glide.m
import com.bumptech.glide.y

/**
 * Types 0 to 5 have their own branches; 6, from the ActivitiesCallback constructor, is handled by
 * every else branch.
 */
class ProfileItemDelegate : ViewBindingDelegate {
    // Selects which of the item kinds this delegate binds
    val type: Int
    /**
     * The constructor argument, typed Any; which class it holds follows from type.
     */
    val handler: Any

    /**
     * Text-and-button row, type 0.
     */
    constructor(clickAction: ProfileOptionAction) : super(14, false) {
        type = 0
        handler = clickAction
    }

    /**
     * Each branch casts holder without checking, so holder must come from this delegate's
     * createBinding; a holder of another class throws ClassCastException. Branches 3, 4 and else
     * also cast item, so a null or differently typed item fails there too.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        when (type) {
            0 -> {
                val subscribeHolder = holder as ProfileTextButtonViewHolder
                // The percentage is a fixed "57%" passed into the format, not computed from prices
                // as in type 4.
                subscribeHolder.textView?.text = StringResources.format(2131952232, "57%")
                // Button taps go through ClickDispatcher kind 10 with this delegate.
                subscribeHolder.button?.setOnClickListener(ClickDispatcher(this, 10))
            }

            1 -> {
                val composeHolder = holder as ComposeViewHolder
                composeHolder.composeView.apply {
                    // The strategy is set before setContent so it governs disposal of the
                    // composition this bind creates; each rebind replaces the content.
                    setViewCompositionStrategy(ComposeStrategies.itemStrategy)
                    setContent {
                        ProfileNewDesignComposable(this@ProfileItemDelegate, this)
                    }
                }
            }

            2 -> {
                // The layout's root must be a MaterialButton; its taps use ClickDispatcher kind
                // 14.
                val blockHolder = holder as BlockViewHolder
                (blockHolder.binding.root as MaterialButton).setOnClickListener(ClickDispatcher(this, 14))
            }

            3 -> {
                val detailHolder = holder as MyPlanDetailHeaderViewHolder
                val detailItem = item as DetailActionItem
                val binding = detailHolder.binding
                val contentView = detailHolder.itemView
                val action = detailItem.action
                (binding.tvName as ParrotTextView).setTextWithKey(
                    action.name,
                    action.resolveNameParrotKey(),
                    TextCallbacks(7)
                )
                // Values under 60 are shown as is with one string; from 60 up, integer division by
                // 60 drops the remainder, so 59 shows 59 while 125 shows 2 with the other string.
                val duration = action.exerciseDuration
                if (duration < 60) {
                    binding.tvDuration.text = StringResources.format(2131952176, duration)
                } else {
                    binding.tvDuration.text = StringResources.format(2131952175, duration / 60)
                }
                // The header always hides its arrow, whatever a recycled view showed before.
                binding.ivArrow.visibility = View.GONE
                // Loads the cover through Glide scoped to the row view, passing the cover URL, a
                // drawable resource id and the cover image view.
                com.bumptech.glide.b_2.with(contentView)
                    .m(action.coverUrl)
                    .j(2131231436)
                    .y(binding.ivCover as ShapeableImageView)
                // Row taps pass the whole DetailActionItem through DebugClickListener kind 3.
                contentView.setOnClickListener(DebugClickListener(3, this, detailItem))
            }

            4 -> {
                val bannerHolder = holder as MyPlanBannerViewHolder
                val discountItem = item as MyPlanDiscountItem
                // The banner carries both the sale product and its original product; both prices
                // come from PriceUtils, while the unit symbol comes from the sale product alone.
                val product = discountItem.banner.product
                val originProduct = discountItem.banner.originProduct
                val productCurPrice = PriceUtils.priceValue(product)
                val symbol = PriceUtils.priceUnit(product)
                val productOriginPrice = PriceUtils.priceValue(originProduct)
                // Discount is 100 minus the price ratio in percent after ColorRounding.round: 30
                // against 60 gives 50, so the rate is 50.
                val discountRate =
                    100 - ColorRounding.round(productCurPrice / productOriginPrice * 100f)

                bannerHolder.subtitleView.text =
                    StringResources.format(2131951765, "$discountRate%")
                bannerHolder.priceView.text = StringResources.format(
                    2131951763,
                    HashCombiner.formatPrice((100f * productCurPrice / 12).toInt() / 100f, symbol)
                )

                // The original price is joined to the symbol as raw text, without formatPrice, and
                // this exact text is searched for below.
                val originPriceText = StringResources.format(2131951764, symbol + productOriginPrice)
                val s = StringResources.format(
                    2131951762,
                    HashCombiner.formatPrice(productCurPrice, symbol),
                    originPriceText
                )
                // The match needs a ")" right after the original price text; the strike then
                // covers the price text but not the parenthesis. No match gives -1, and a match at
                // 0 is also left unstruck by the check below.
                val index = s.indexOf(originPriceText + ")")

                val spn = SpannableString(s)
                if (index > 0)
                    spn.setSpan(
                        StrikethroughSpan(),
                        index,
                        originPriceText.length + index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                bannerHolder.discountView.text = spn

                // 14 days is 1,209,600,000 ms; installs older than that get the first title
                // resource, newer ones the second.
                if (System.currentTimeMillis() - AppInstallInfo.getFirstInstallTime()
                    > 14 * 24 * 60 * 60 * 1000L
                ) {
                    a_2.z(bannerHolder.titleView, 2131953080)
                } else {
                    a_2.z(bannerHolder.titleView, 2131953122)
                }
                // Action taps send the sale product through DebugClickListener kind 4.
                bannerHolder.actionView.setOnClickListener(DebugClickListener(4, this, product))

                // The banner's Compose part is rebuilt on each bind with the sale product and this
                // ComposeView.
                bannerHolder.composeView.apply {
                    setViewCompositionStrategy(ComposeStrategies.itemStrategy)
                    setContent {
                        DiscountBanner(product, this)
                    }
                }
            }

            5 -> {
                val votingHolder = holder as SimpleItemHolder
                // The row's tap runs this delegate's handler (ClickDispatcher kind 14, as type 2 does); ThunkDispatcher
                // kind 10 is a database thunk of the other merged class under that name.
                votingHolder.binding.root.setOnClickListener(ClickDispatcher(this, 14))
            }

            else -> {
                // Reached for type 6 and any other unmatched code; the name is localized with its
                // sport key, and taps send the item through DebugClickListener kind 9.
                val imageHolder = holder as ImageItemHolder
                val addItem = item as ActivitiesAddItemItem
                (imageHolder.binding.tvName as TextView).text =
                    StringResources.localize(addItem.info.name, addItem.info.sportKey)
                (imageHolder.binding.root as ConstraintLayout)
                    .setOnClickListener(DebugClickListener(9, this, addItem))
                val iconName = addItem.info.grayImageName
                // Names missing from the map resolve to 0. The image view is then cleared so a
                // recycled row shows no icon.
                val iconRes = ActivityIconMap.iconMap[iconName] ?: 0
                if (iconRes != 0) {
                    (imageHolder.binding.ivIcon as ImageView).setImageResource(iconRes)
                } else {
                    (imageHolder.binding.ivIcon as ImageView).setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Types 0 and 1 bind only on a full update: with a non-empty payload list nothing is rebound,
     * so those rows keep their current views. The other types always hand off to the base,
     * payloads included.
     */
    override fun bindWithPayloads(holder: RecyclerView.ViewHolder, item: Any?, payloads: List<Any?>) {
        when (type) {
            0 -> if (payloads.isEmpty()) super.bindWithPayloads(holder, item, payloads)
            1 -> if (payloads.isEmpty()) super.bindWithPayloads(holder, item, payloads)
            else -> super.bindWithPayloads(holder, item, payloads)
        }
    }

    /**
     * Each type code inflates its own layout without attaching it, since RecyclerView adds item
     * views itself; the holder class here must match the cast in bindViewHolder for the same code.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (type) {
            0 -> ProfileTextButtonViewHolder(
                inflater.inflate(
                    2131558591,
                    parent,
                    false
                )
            )

            1 -> ComposeViewHolder(
                inflater.inflate(
                    2131558593,
                    parent,
                    false
                )
            )

            2 -> {
                BlockViewHolder(
                    inflater.inflate(
                        2131558561,
                        parent,
                        false
                    )
                )
            }

            3 -> {
                MyPlanDetailHeaderViewHolder(
                    inflater.inflate(
                        2131558564,
                        parent,
                        false
                    )
                )
            }

            4 -> {
                MyPlanBannerViewHolder(
                    inflater.inflate(
                        2131558567,
                        parent,
                        false
                    )
                )
            }

            5 -> {
                SimpleItemHolder(inflater.inflate(2131558501, parent, false))
            }

            else -> {
                ImageItemHolder(
                    inflater.inflate(
                        2131558502,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Avatar view model makes the Compose profile row, type 1.
     */
    constructor(viewModel: AvatarViewModel) : super(14, false) {
        type = 1
        handler = viewModel
    }

    /**
     * Type 2, the single-button row.
     */
    constructor(customizePlan: CustomizePlanCallback) : super(14, false) {
        type = 2
        handler = customizePlan
    }

    /**
     * The order is crossed: MyPlanUpdateHandler gives the banner, type 4, while the next
     * constructor gives the detail header, type 3.
     */
    constructor(clickAction: MyPlanUpdateHandler) : super(14, false) {
        type = 4
        handler = clickAction
    }

    constructor(onClick: MyPlanDetailFunction1) : super(14, false) {
        type = 3
        handler = onClick
    }

    /**
     * Type 5, the row whose tap uses ClickDispatcher kind 14.
     */
    constructor(clickCallback: c_2) : super(14, false) {
        type = 5
        handler = clickCallback
    }

    /**
     * Type 6, served by the else branches of bindViewHolder and createBinding.
     */
    constructor(callback: ActivitiesCallback) : super(14, false) {
        type = 6
        handler = callback
    }

    companion object {
        /**
         * Static for Java callers; ProfileClickAction types 0 and 1 use it to reach the profile
         * screen.
         */
        @JvmStatic
        fun navigateToProfile(view: View) {
            val level = ResourceMapper.Leve4_ExtraComfirm_HideOthers
            // Runs the dashboard-to-profile action with timing "profile" and isShowBack true as
            // arguments.
            f_2.K(
                NavigationUtils.findNavController(view),
                R.id.action_dashboard_to_profile,
                Bundles.bundleOf("timing" to "profile", "isShowBack" to true)
            )
        }
    }
}
