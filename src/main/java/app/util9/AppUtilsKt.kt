package app.util9

import app.format.PriceFormatter

/** AppUtils under the name that the language chooser reads its strings through. */
typealias AppStrings = AppUtils

/** The string of [resId] in the current app language (AppUtils.getLocalizedString). */
fun localizedString(resId: Int): String = AppUtils.getLocalizedString(resId)

/** This amount in the currency [currencyCode], formatted for the default locale (PriceFormatter). */
fun Float.toDefaultCurrencyByNumber(currencyCode: String): String = PriceFormatter.format(this, currencyCode)

/** Smoothstep easing of a 0..1 progress: 3t² - 2t³, flat at both ends. */
fun Float.smoothStep(): Float = this * this * (3f - 2f * this)
