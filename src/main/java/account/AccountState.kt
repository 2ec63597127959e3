package account

/** Whether a user is signed in (WorkoutDoneFragment picks the cloud or the local workout history by it): AccountManager.isLoggedIn. */
object AccountState {
    @JvmStatic
    fun isSignedIn(): Boolean = AccountManager.isLoggedIn
}
