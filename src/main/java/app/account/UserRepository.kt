package app.account

import app.user.UserPrefs

/**
 * The current user as the app has stored them (ComposeUtils.StartNowSection reads their gender once): the answers that
 * UserDataStore keeps, read through UserPrefs.
 */
class UserRepository private constructor() {

    /** The stored user: [gender] is the stored gender name ("Female", "Male", ... "NotToSay" when unset), as Genders.parse reads it. */
    class StoredUser {
        fun gender(): String = UserPrefs.getUserGender().value
    }

    /** The user whose answers are stored on this device (one user at a time). */
    fun currentUser(): StoredUser? = StoredUser()

    companion object {
        @JvmField
        val INSTANCE = UserRepository()
    }
}
