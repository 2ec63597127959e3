package app.settings2

import app.util8.AppHelpers

/** AppHelpers.printStackTrace(e) as SettingsMenuAction calls it (debug builds only): the throwable's own stack trace. */
fun AppHelpers.printStackTrace(e: Throwable) = e.printStackTrace()
