package app.pricing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paywall.PaywallFrame
import app.paywall.PaywallState

/**
 * The price-change notice drawn alone at the top of the paywall (app.util6.AppUtils.PriceChangeSection,
 * top style 1): the notice, purchase and close.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PriceChangeTopSection(modifier: Modifier, state: PaywallState, enabled: Boolean, onPurchase: () -> Unit, onClose: () -> Unit) =
    PaywallFrame(modifier, listOf("Our prices have changed."), enabled, onPurchase, onClose)
