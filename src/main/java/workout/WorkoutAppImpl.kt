package workout

import account.AccountManager
import android.app.Application

/**
 * The workout module's app object that the application hands in at start (WorkoutAppHolder):
 * the application, and the user id that the workout server's requests carry (the anonymous id
 * while signed out).
 */
class WorkoutAppImpl(val application: Application) {
    fun getUid(): String = AccountManager.userIdOrAnonymousId
}
