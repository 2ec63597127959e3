/*
 * Builds the purchase section of a pricing screen. PriceChangeLayout chooses a layout from the
 * full-width flag, the ordinal of priceChangeStyle and then the ordinal of discountStyle, and
 * every branch ends in PriceCard. PriceCard stacks a header slot, a red clickable button box and a
 * footer slot. The footer is PriceFooter: a centred text link above the links row for the selected
 * plan. uiScale.paddingScale travels down as heightScale, sizing the button and the links row;
 * PriceCaption is a separate caption block that reads the screen size.
 */
package app.pricing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles
import app.screen.ScreenInfo
import subscribe.DiscountStyle
import subscribe.FormField as PriceChangeStyle
import subscribe.SkusInfo
import subscribe.UiScaleInfo
import extensions.noRippleClickable as clickableNoRipple

/**
 * These slot lambdas have empty bodies, so passing one as a header puts nothing above the button.
 */
val yearlyPriceSlot: @Composable ColumnScope.() -> Unit = {}
val monthlyPriceSlot: @Composable ColumnScope.() -> Unit = {}
val weeklyPriceSlot: @Composable ColumnScope.() -> Unit = {}
val discountBadgeSlot: @Composable ColumnScope.() -> Unit = {}
private val cancelCaptionSlot: @Composable ColumnScope.() -> Unit = {}

/**
 * Emits header, button and footer in that order in one centred column. onClick is wired only to
 * the button box, while the footer brings its own handlers.
 */
@Composable
fun PriceCard(
    modifier: Modifier,
    onClick: () -> Unit,
    heightScale: Float,
    skusInfo: SkusInfo,
    header: @Composable ColumnScope.() -> Unit = discountBadgeSlot,
    footer: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        header()
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height((4 * heightScale + 54).dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFF0003A))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = remember { ripple(color = Color.White) },
                    onClick = onClick,
                ),
        ) {
            Text(
                text = stringResource(2131953161),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = AppTextStyles.semiBold.copy(fontSize = 16.sp),
            )
        }
        footer()
    }
}

@Composable
fun PriceChangeLayout(
    modifier: Modifier = Modifier,
    discountStyle: DiscountStyle = DiscountStyle.TwoPrice_MonthCompare_Discount,
    onClick: () -> Unit = {},
    onMonthly: () -> Unit = {},
    onCancel: () -> Unit = {},
    onWeekly: () -> Unit = {},
    uiScale: UiScaleInfo = UiScaleInfo(),
    skusInfo: SkusInfo,
    isFullWidth: Boolean,
    priceChangeStyle: PriceChangeStyle,
) {
    // useExpandedLayout is false only when isFeatureEnabled is true and the screen density is at
    // or below the threshold from the context. In every other case it is true, and each footer
    // built below then gets an extra 8dp spacer.
    val context = LocalContext.current
    val isFeatureEnabled = com.bumptech.glide.d_2.S()
    val isHighDensity = LocalDensity.current.density > android.support.v4.media.session.a_2.l(context)
    val useExpandedLayout = !(isFeatureEnabled && !isHighDensity)
    // In full-width mode, priceChangeStyle ordinals 1, 2 and 3 draw a card and return at once, so
    // the discountStyle branch is skipped. Ordinal 0 or any other value falls through to the
    // discountStyle choice.
    if (isFullWidth) {
        when (priceChangeStyle.ordinal) {
            1 -> {
                // The footer text here gets an empty click handler, so tapping it does nothing.
                // The three full-width branches differ only in which empty header slot they pass.
                PriceCard(modifier, onClick, uiScale.paddingScale, skusInfo, yearlyPriceSlot) {
                    PriceFooter(onClick = {}, heightScale = uiScale.paddingScale, skusInfo = skusInfo, onCancel = onCancel, onWeekly = onWeekly)
                    if (useExpandedLayout) Spacer(Modifier.height(8.dp))
                }
                return
            }
            2 -> {
                PriceCard(modifier, onClick, uiScale.paddingScale, skusInfo, monthlyPriceSlot) {
                    PriceFooter(onClick = {}, heightScale = uiScale.paddingScale, skusInfo = skusInfo, onCancel = onCancel, onWeekly = onWeekly)
                    if (useExpandedLayout) Spacer(Modifier.height(8.dp))
                }
                return
            }
            3 -> {
                PriceCard(modifier, onClick, uiScale.paddingScale, skusInfo, weeklyPriceSlot) {
                    PriceFooter(onClick = {}, heightScale = uiScale.paddingScale, skusInfo = skusInfo, onCancel = onCancel, onWeekly = onWeekly)
                    if (useExpandedLayout) Spacer(Modifier.height(8.dp))
                }
                return
            }
            else -> {}
        }
    }
    // Ordinal 0 delegates to PriceBreakdown. Ordinal 1 keeps the default header, which adds
    // nothing. Ordinal 2 puts an 8dp spacer above the button. Any further DiscountStyle constant
    // would throw during composition.
    when (discountStyle.ordinal) {
        0 -> PriceBreakdown(modifier, onClick, onMonthly, discountStyle, onCancel, onWeekly, uiScale, skusInfo)
        1 -> PriceCard(
            modifier,
            onClick,
            uiScale.paddingScale,
            skusInfo,
            footer = {
                PriceFooter(onClick = {}, heightScale = uiScale.paddingScale, skusInfo = skusInfo, onCancel = onCancel, onWeekly = onWeekly)
                if (useExpandedLayout) Spacer(Modifier.height(8.dp))
            },
        )
        2 -> PriceCard(
            modifier,
            onClick,
            uiScale.paddingScale,
            skusInfo,
            header = { Spacer(Modifier.height(8.dp)) },
            footer = {
                PriceFooter(onClick = {}, heightScale = uiScale.paddingScale, skusInfo = skusInfo, onCancel = onCancel, onWeekly = onWeekly)
                if (useExpandedLayout) Spacer(Modifier.height(8.dp))
            },
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Only the text link calls onClick. onCancel and onWeekly pass straight through to the links row,
 * which reads skusInfo.selectedSkuItemInfo, so the row follows whichever plan is currently
 * selected.
 */
@Composable
fun PriceFooter(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    heightScale: Float,
    skusInfo: SkusInfo,
    onCancel: () -> Unit,
    onWeekly: () -> Unit,
) {
    // The caller's modifier applies to the whole footer column, not to the text or the links row
    // alone.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(2131953140),
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterHorizontally)
                .clickableNoRipple { onClick() },
            color = Color.Black.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.semiBold.copy(fontSize = 14.sp),
        )
        // The links row in its compiled form (defaults: modifier, color, simplified, compact), on the selected plan.
        com.bumptech.glide.f_2.h(null, skusInfo.selectedSkuItemInfo, heightScale, 0L, false, false, onCancel, onWeekly,
            androidx.compose.runtime.currentComposer, 0, 0x39)
    }
}

/**
 * Has the same shape as discount style 2, an 8dp header spacer above the button, but differs in
 * two ways: the footer text calls onMonthly, and no trailing spacer is added whatever the density.
 */
@Composable
fun PriceBreakdown(
    modifier: Modifier,
    onClick: () -> Unit,
    onMonthly: () -> Unit,
    discountStyle: DiscountStyle,
    onCancel: () -> Unit,
    onWeekly: () -> Unit,
    uiScale: UiScaleInfo,
    skusInfo: SkusInfo,
) {
    PriceCard(
        modifier,
        onClick,
        uiScale.paddingScale,
        skusInfo,
        header = { Spacer(Modifier.height(8.dp)) },
        footer = {
            PriceFooter(onClick = onMonthly, heightScale = uiScale.paddingScale, skusInfo = skusInfo, onCancel = onCancel, onWeekly = onWeekly)
        },
    )
}

/**
 * Emits two sibling nodes, the caption box and a spacer. Their arrangement therefore depends on
 * the caller's layout; a Column stacks them.
 */
@Composable
fun PriceCaption(modifier: Modifier = Modifier, freeBreakLineText: String, avgPriceTxtSize: Float) {
    // The box is always 32dp tall and anchors the text to its bottom edge, so short text sits
    // against the spacer below. avgPriceTxtSize is used directly as sp, so 12f becomes 12.sp.
    Box(modifier = modifier.fillMaxWidth().height(32.dp)) {
        Text(
            text = freeBreakLineText,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 47.dp, end = 46.dp),
            color = Color.Black.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.regular.copy(fontSize = avgPriceTxtSize.sp),
        )
    }
    // Compact screens get a smaller gap below the caption
    Spacer(Modifier.height((if (ScreenInfo.INSTANCE.isCompact()) 5 else 8).dp))
}
