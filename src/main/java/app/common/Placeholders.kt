package app.common

import androidx.compose.runtime.Composer
import app.ui2.StringResources

/** [template] with its "%@" placeholder (the server config strings' form, as WelcomeScreens fills it) set to [value]. */
fun fillPlaceholder(template: String, value: String): String = template.replace("%@", value)

/** stringResource(id, *args) in compiled form (app.guide.ComposeLambda kind 13): the formatted string resource. */
@Suppress("UNUSED_PARAMETER")
fun formattedStringResource(id: Int, args: Array<Any>, composer: Composer): String =
    StringResources.formatStringResource(id, args)
