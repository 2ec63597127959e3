package app.ui2

import app.util8.AppHelpers
import subscribe.SkuItemInfo
import subscribe.SkusInfo

/** The discount section's two offers: the discount sku and the regular (selected) one (as f_2 reads them). */
val SkusInfo.discountSku: SkuItemInfo get() = discountSkuItemInfo

val SkusInfo.regularSku: SkuItemInfo get() = selectedSkuItemInfo

/** The sku's price with its currency unit, as AppHelpers.formatPrice writes it. */
val SkuItemInfo.priceText: String get() = AppHelpers.formatPrice(price, priceUnit)
