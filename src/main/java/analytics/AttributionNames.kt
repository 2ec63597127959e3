package analytics

import util.AppUtils

/** The install's attribution as the app's attribution helper parses it (app.util6.AppUtils.parseAttribution). */
fun AppUtils.Companion.parseAttribution() = app.util6.AppUtils.parseAttribution()
