package membership

import app.config3.TagLogger
import app.util.Logger2

/**
 * The membership's observers that the application adds; kind tells which: 16 observes the login
 * state, 17 the WS switch. Both log what they are told (debug log).
 */
class MembershipCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (TagLogger.enabled) Logger2.d("Membership", "state ($kind): $value")
    }
}
