package app.pricing

import app.discount.DiscountDetails
import iap.ProductInfo

/** The product's price: its offer's first paid phase. */
fun ProductInfo.getFirstFloatValue(): Float = sessionData.price()

/** The currency code that the product's price is in. */
fun ProductInfo.getPrimaryText(): String = sessionData.currencyCode()

/** The reason that the failure events report for a failed purchase. */
fun describePurchaseError(details: DiscountDetails): String = details.reason
