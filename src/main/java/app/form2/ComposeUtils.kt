package app.form2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.app.Activity
import app.discount.DiscountDetails
import app.discount.DiscountResult
import iap.ProductInfo
import util.noRippleClickable

/** Shared helpers of the compiled screens. */
object ComposeUtils {
    /** a + b, throwing ArithmeticException on Int overflow. */
    @JvmStatic fun checkedAdd(a: Int, b: Int): Int = Math.addExact(a, b)

    /** A product's price text for a label: the store's formatted price of its first pricing phase that has one ("" when none). */
    @JvmStatic fun getFirstNonEmptyLabel(product: ProductInfo): String =
        product.sessionData.pricePhases.firstOrNull { it.formattedPrice.isNotEmpty() }?.formattedPrice ?: ""

    /**
     * A choice chip (the guide's gender answers): the icon (when there is one) above the label on a rounded plate, red-edged and tinted
     * while [selected], faded and deaf to taps while not [enabled]; a tap calls [onClick].
     */
    @Composable
    @JvmStatic
    fun ActionChip(modifier: Modifier, enabled: Boolean, iconResId: Int?, label: String, selected: Boolean, onClick: () -> Unit) {
        val shape = RoundedCornerShape(16.dp)
        Column(
            modifier
                .fillMaxHeight()
                .alpha(if (enabled) 1f else 0.5f)
                .background(if (selected) Color(0xFFFFEEF2) else Color(0xFFF4F5F7), shape)
                .border(2.dp, if (selected) Color(0xFFF0003A) else Color.Transparent, shape)
                .noRippleClickable(enabled) { onClick() }
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (iconResId != null) Image(painterResource(iconResId), null, Modifier.weight(1f, fill = false))
            Text(label, Modifier.padding(top = 8.dp), color = Color.Black, fontSize = 16.sp, textAlign = TextAlign.Center)
        }
    }

    /** A LiveData's value as Compose state, recomposing on each change (the share card's header reads the login status by it). */
    @Composable
    @JvmStatic
    fun <T> observeStateOf(liveData: LiveData<T>): State<T?> = liveData.observeAsState()

    /**
     * A retain offer's purchase answer (GuideButtonListener 0, from SubscribeUtils.launchSubscribe): a purchase that went
     * through is tracked by [trackSuccess]; a store failure (a DiscountResult with DiscountDetails) by [trackFailure].
     */
    @JvmStatic
    fun handleSubscribeResult(
        activity: Activity?, product: ProductInfo, success: Boolean, result: Any?, trackSuccess: () -> Unit, trackFailure: () -> Unit,
    ) {
        if (success) trackSuccess() else if ((result as? DiscountResult)?.outcome is DiscountDetails) trackFailure()
    }
}
