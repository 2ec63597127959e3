package app.subscribe2

import app.form2.ComposeUtils
import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import iap.ProductInfo

/** The product's price and currency code as FragmentCallback reads them through ComposeUtils (app.pricing's ProductInfo accessors). */
fun ComposeUtils.getFirstFloatValue(product: ProductInfo): Float = product.getFirstFloatValue()

fun ComposeUtils.getPrimaryText(product: ProductInfo): String = product.getPrimaryText()
