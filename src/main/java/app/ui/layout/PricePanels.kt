package app.ui.layout

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.paywall.PaywallFrame
import app.paywall.summary
import app.ui.theme.AppColors
import app.ui2.ComposeUtils2
import app.util6.AppUtils
import plans.GuidePlanType
import subscribe.DiscountStyle
import subscribe.FormAction
import subscribe.FormField
import subscribe.FormState
import subscribe.GuideChoiceInfo
import subscribe.SkuItemInfo
import subscribe.SkusInfo
import subscribe.UiScaleInfo

// The guide paywall's top and middle sections as BoxConstraintsContent calls them (named arguments as it writes them;
// SubscribeGuideScreen's reading of the slots: onRetry is the top purchase, the four (Any?) callbacks the plan panel's).

/**
 * The top section: the user's guide answers with the close mark and the top purchase button (the paywall's frame, as
 * the default paywall section draws it); the purchase is live unless the page is locked.
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun AppUtils.Companion.priceChangeRow(
    modifier: Modifier?,
    dpScale: FormState,
    discountStyle: DiscountStyle,
    onRetry: () -> Unit,
    continueAction: FormField,
    screenShot: FormAction,
    onCloseClicked: () -> Unit,
    style: UiScaleInfo,
    wishBox: GuideChoiceInfo,
    isLocked: Boolean,
    purchaseSucceed: Boolean,
) = PaywallFrame(modifier ?: Modifier, listOf(wishBox.summary()), !isLocked, onRetry, onCloseClicked)

/**
 * The plan panel: the month, season and year plans with their prices, the selected one outlined; a tap selects that
 * plan (onToggleMissionLifecycle, the panel's first callback, with the row's plans.GuidePlanType: the guide's
 * GuideFragmentCallback 8 selects it on the page's SubscribeViewModel) unless the page is locked or loading.
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun ComposeUtils2.priceButtonPanel(
    modifier: Modifier,
    discountStyle: DiscountStyle,
    onToggleMissionLifecycle: (Any?) -> Unit,
    clearAllMissionsTapped: (Any?) -> Unit,
    pauseAllMissionsTapped: (Any?) -> Unit,
    showAndroidPlaceholder: (Any?) -> Unit,
    context: SkusInfo,
    isFirebaseAnalyticsBlocked: Boolean,
    isFirstActiveMission: Boolean,
    wishBox: GuideChoiceInfo,
    isLocked: Boolean,
    missionDifficultyDecorationImg: Any?,
    youtubeID: FormField,
    onBadgeClicked: () -> Unit,
) {
    val plans = listOf(
        GuidePlanType.Month to context.monthSkuItemInfo,
        GuidePlanType.Season to context.seasonSkuItemInfo,
        GuidePlanType.Year to context.yearSkuItemInfo,
    )
    Column(modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        for ((type, plan) in plans) {
            PlanRow(plan, plan.productId == context.selectedSkuItemInfo.productId, !isLocked && !isFirstActiveMission) {
                onToggleMissionLifecycle(type)
            }
        }
    }
}

@Composable
private fun PlanRow(plan: SkuItemInfo, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .border(if (selected) 2.dp else 1.dp, if (selected) AppColors.primary else Color(0xFFE0E0E0), RoundedCornerShape(12.dp))
            .clickable(enabled) { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // the plan's period as the paywall's terms line words it (com.bumptech.glide.f_2: 1, 3, 6 and 12 months), else its code
        val months = mapOf(1 to 2131952324, 3 to 2131953173, 6 to 2131953061, 12 to 2131952325)[plan.monthNumber]
        Text(months?.let { androidx.compose.ui.res.stringResource(it) } ?: plan.period, color = AppColors.textColor)
        Text("${plan.priceUnit}${"%.2f".format(plan.price)}", color = AppColors.textColor)
    }
}
