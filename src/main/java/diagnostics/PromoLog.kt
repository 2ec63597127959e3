package diagnostics

import app.util.Logger2

/** The app-open promo's debug log (MainFragment logs whether the user is a subscriber before it). */
object PromoLog {
    val logger = Logger2("Promo")
}
