package jg

import app.subscribe.config.GuideProductConfig
import iap.ProductInfo

/**
 * The paywall's product config under its compiled names (hh.ComposeLambda kind 1, the discount dialog): h() the regular
 * yearly product, n() the discounted yearly one that the dialog offers against it (the two products a
 * discount is measured between), b a product's store id.
 */
typealias a_2 = GuideProductConfig

fun GuideProductConfig.h(): ProductInfo = getYearProduct()

fun GuideProductConfig.n(): ProductInfo = getDiscountProduct()

val ProductInfo.b: String get() = productId
