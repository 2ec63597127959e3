package app.pricing.ui

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import subscribe.SkusInfo

/**
 * The price section's bottom parts in compiled form (modifier, arguments, composer, changed), as ScreenLambda variant 0
 * and ContentLambda variant 0 draw them: [purchaseContent] is [PriceFooter] (the same arguments in the same order),
 * [purchaseBar] is [PriceCaption] (its text and text size). A null modifier is the default one.
 */
object BottomContents {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun purchaseContent(
        modifier: Modifier?, onClick: Function0<*>, heightScale: Float, skusInfo: SkusInfo, onCancel: Function0<*>,
        onWeekly: Function0<*>, composer: Composer, changed: Int,
    ) = composer.callComposable {
        PriceFooter(modifier ?: Modifier, { onClick.invoke() }, heightScale, skusInfo, { onCancel.invoke() }, { onWeekly.invoke() })
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun purchaseBar(modifier: Modifier?, text: String, textSize: Float, composer: Composer, changed: Int) =
        composer.callComposable { PriceCaption(modifier ?: Modifier, text, textSize) }
}
