package account

import app.preferences.PrefsHolder
import app.preferences.SharedPrefs

/**
 * The account's switches kept on the device; ANONYMOUS_ID_ENABLED picks the Android id as the
 * anonymous id (AccountManager.idProvider).
 */
class WorkoutProvenance private constructor() : PrefsHolder {
    override fun getPrefs(): SharedPrefs = SharedPrefs.get("account_provenance")

    companion object {
        private val instance = WorkoutProvenance()

        @JvmStatic
        fun getInstance(): WorkoutProvenance = instance
    }
}
