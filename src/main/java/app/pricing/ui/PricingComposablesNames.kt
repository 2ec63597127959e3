package app.pricing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import subscribe.DiscountStyle
import subscribe.FormField
import subscribe.SkusInfo
import subscribe.UiScaleInfo

/**
 * The price section's composables under the names the guide paywall's body calls them (app.ui.layout
 * .BoxConstraintsContent: `PricingComposables.priceChangeLayout(style = ..., ...)`, its named arguments as it
 * writes them): [PriceChangeLayout] with the same arguments in the same order.
 */
object PricingComposables {
    @Composable
    fun priceChangeLayout(
        style: DiscountStyle,
        onRetry: () -> Unit,
        onCloseClicked: () -> Unit,
        onUpdateInstalled: () -> Unit,
        purchaseFailed: () -> Unit,
        isNotFirstMission: UiScaleInfo,
        trophyList: SkusInfo,
        optInNotificationEnabled: Boolean,
        sdCardBackupFinished: FormField,
    ) = PriceChangeLayout(
        Modifier, style, onRetry, onCloseClicked, onUpdateInstalled, purchaseFailed, isNotFirstMission, trophyList,
        optInNotificationEnabled, sdCardBackupFinished,
    )
}
