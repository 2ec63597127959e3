package resources

import app.util9.AppUtils

/** A string resource in the app language by id: app.util9.AppUtils.getLocalizedString under the name get. */
object AppStrings {
    @JvmStatic fun get(resId: Int): String = AppUtils.getLocalizedString(resId)
}

/** The same string as a top-level function (app.screens.BoostComposablesKt's labels). */
fun getLocalizedString(resId: Int): String = AppUtils.getLocalizedString(resId)
