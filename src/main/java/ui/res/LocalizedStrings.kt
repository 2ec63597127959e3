package ui.res

import app.util9.AppUtils

/** The string of [resId] in the current app language (AppUtils.getLocalizedString), formatted with [formatArgs] when given. */
fun localizedString(resId: Int, vararg formatArgs: Any?): String {
    val text = AppUtils.getLocalizedString(resId)
    return if (formatArgs.isEmpty()) text else String.format(text, *formatArgs)
}
