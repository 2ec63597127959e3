/*
 * Draws a full-size dimmed overlay with the discount title centred on a white card and a close
 * mark in the top end corner. The content is passed to composer.callComposable. The given
 * modifier, or a plain Modifier when null, sizes the overlay.
 */
package ig

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R

/**
 * The discount dialog's content in compiled form (hh.ComposeLambda kind 1): the discount title with the percentage
 * that the discounted product saves, and a close mark that runs onClose.
 */
object DiscountDialogContent {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier?, discountPercent: Int, onClose: () -> Unit, composer: Composer, changed: Int) {
        composer.callComposable {
            Box((modifier ?: Modifier).fillMaxSize().background(Color(0x99000000))) {
                // The percentage is formatted into the string's argument, so a discountPercent of
                // 30 arrives as "30%".
                BasicText(
                    stringResource(R.string.shared_subscription_plans, "$discountPercent%"),
                    Modifier.align(Alignment.Center).background(Color.White).padding(24.dp),
                    style = TextStyle(color = Color.Black, fontSize = 24.sp),
                )
                // clickable comes before padding, so the 16dp padding belongs to the mark's touch
                // area.
                BasicText(
                    "×",
                    Modifier.align(Alignment.TopEnd).clickable(onClick = onClose).padding(16.dp),
                    style = TextStyle(color = Color.White, fontSize = 28.sp),
                )
            }
        }
    }
}
