package app.paywallvertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paywall.PaywallFrame
import app.paywall.PaywallState
import app.paywall.summary
import subscribe.GuideChoiceInfo

/**
 * The paywall's vertical section (app.util6.AppUtils.PriceChangeSection, layout 1): the user's answers one
 * to a line, purchase and close ([extra]: the caller hands null).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun VerticalPaywallSection(
    modifier: Modifier,
    state: PaywallState,
    extra: Any?,
    guideChoiceInfo: GuideChoiceInfo,
    enabled: Boolean,
    onPurchase: () -> Unit,
    onClose: () -> Unit,
) = PaywallFrame(modifier, guideChoiceInfo.summary().split(" · "), enabled, onPurchase, onClose)
