package app.paywalldefault

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paywall.PaywallFrame
import app.paywall.PaywallState
import app.paywall.PlanDisplay
import app.paywall.summary
import subscribe.GuideChoiceInfo

/** The paywall's default section (app.util6.AppUtils.PriceChangeSection, layout 0): the user's answers, purchase and close. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun DefaultPaywallSection(
    modifier: Modifier,
    onPurchase: () -> Unit,
    onClose: () -> Unit,
    guideChoiceInfo: GuideChoiceInfo,
    planDisplay: PlanDisplay,
    state: PaywallState,
    enabled: Boolean,
) = PaywallFrame(modifier, listOf(guideChoiceInfo.summary()), enabled, onPurchase, onClose)
