package app.di

/**
 * The shared player session: prepare(activityName) holds the activity whose workout the player is
 * to be made ready for (the main page's boost onboarding recommendation).
 */
class PlayerSession {
    var preparedActivity: String? = null
        private set

    fun prepare(activityName: String) {
        preparedActivity = activityName
    }
}
