package v4

import app.config3.TagLogger
import app.util.Logger2

/**
 * Observers of the user's state that the application adds; kind tells which: 12 and 15 observe the
 * user centre's login state, 14 the route events. Each logs what it is told (debug log).
 */
class UserStateCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> if (TagLogger.enabled) Logger2.d("UserState", "route: $value")
            else -> if (TagLogger.enabled) Logger2.d("UserState", "login state ($kind): $value")
        }
    }
}
