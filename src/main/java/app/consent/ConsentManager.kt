package app.consent

import gdpr.ConsentState
import gdpr.GdprManager

/** The privacy consent as attribution reads it (app.util6.AppUtils' AppsFlyer starts): GdprManager's state. */
object ConsentManager {
    val grantedState: ConsentState
        get() = GdprManager.state
}
