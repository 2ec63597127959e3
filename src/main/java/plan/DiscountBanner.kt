package plan

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import helpers.HashCombiner
import iap.ProductInfo
import pricing.PriceUtils

/**
 * The my-plan discount row's banner (ProfileItemDelegate type 4, in the row's compose view): the discounted product's
 * price on a coloured badge; the row's texts around it give the rate and the original price.
 */
@Composable
fun DiscountBanner(product: ProductInfo, view: View) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFF7A00), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = HashCombiner.formatPrice(PriceUtils.priceValue(product), PriceUtils.priceUnit(product)),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
}
