package setup

import android.app.Application

/**
 * The application's own callbacks; kind tells which: 0 observes the user centre's login state,
 * 1 is told of a locale change (the LOCALE_CHANGED broadcast).
 */
class AppCallback(val application: Application, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
