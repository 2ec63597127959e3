// Library names: datastore-preferences under Q2: Preferences.Key; d_2 stands in for PreferencesKt.edit's update
// (a mutable copy handed to the transform, then frozen).
package Q2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class d_2(private val transform: suspend (MutablePreferences) -> Unit, private val completion: Any?, val kind: Int) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(current: Any?): Any? {
        val prefs = (current as Preferences).toMutablePreferences()
        transform(prefs)
        return prefs.toPreferences()
    }
}
