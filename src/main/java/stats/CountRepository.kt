package stats

import prefs.Prefs

/** The current count, as the app keeps it (Prefs.storedCount). */
object CountRepository {
    @JvmStatic
    fun currentCount(): Int = Prefs.storedCount
}
