package app.subscribe.screen

import M0.callComposable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.layout.BoxConstraintsContent
import subscribe.FormAction
import subscribe.FormField
import subscribe.GuideChoiceInfo
import subscribe.GuideSubscribeStyle
import subscribe.SkusInfo

/**
 * The guide paywall's page in compiled form (the guide's ComposeLambda 22 calls it with the composer and its changed
 * bits; app.ui.layout.LoginScreenInvoker restarts the same 18 arguments as ComposeUtils.GuideSubscribeSection). It draws
 * the first commit's body of that page, app.ui.layout.BoxConstraintsContent, in a BoxWithConstraints.
 *
 * The slots (nothing names them; matched by type, by the page's own callbacks and by where the body
 * uses each): [onClose] is the top section's close, [onTermsClick]/[onPrivacyClick] the links row's first and second
 * link, [onTopPurchase] the top section's purchase, the four (Any?) callbacks the plan panel's, [onPurchase] the price
 * card's button, [onPlanListClick] the plan panel's click; [unavailable], [expanded] and [loading] go where the body
 * takes a lock, the full-width layout and the loading flag.
 */
@Suppress("UNUSED_PARAMETER")
internal fun SubscribeGuideScreen(
    onClose: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTopPurchase: () -> Unit,
    onPlanSelect: (Any?) -> Unit,
    onPlansPurchase: (Any?) -> Unit,
    onDiscountCheck: (Any?) -> Unit,
    onPurchase: () -> Unit,
    style: GuideSubscribeStyle,
    onPlanPurchase: (Any?) -> Unit,
    choiceInfo: GuideChoiceInfo,
    priceChangeStyle: FormField,
    contentChangeStyle: FormAction,
    skusInfo: SkusInfo,
    unavailable: Boolean,
    loading: Boolean,
    expanded: Boolean,
    onPlanListClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.callComposable {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            BoxConstraintsContent(
                style.topContentStyle, style.priceButtonStyle, onTopPurchase, priceChangeStyle, contentChangeStyle, onClose,
                choiceInfo, unavailable, expanded, onPlanSelect, onPlansPurchase, onDiscountCheck, onPlanPurchase, skusInfo,
                loading, onPlanListClick, onPurchase, onTermsClick, onPrivacyClick,
            ).invoke(this)
        }
    }
}
