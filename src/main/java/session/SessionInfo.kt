package session

/**
 * The analytics SDK session's identity as its event upload reports it (BackgroundTask kind 2): the
 * group id, edition, phone id, login id and the app key. ReminderScheduler builds it over the SDK's
 * store and clock. No SDK app key is configured here, so getAppKey() stays null and the upload
 * sends nothing (it completes its session at once) until one is set.
 */
class SessionInfo(val store: Any?, val clock: Any?) {
    @JvmField var groupId: String? = null
    @JvmField var edition: String? = null
    @JvmField var phoneId: String? = null
    @JvmField var loginId: String? = null
    @JvmField var appKey: String? = null

    fun getGroupId(): String? = groupId

    fun getEdition(): String? = edition

    fun getPhoneId(): String? = phoneId

    fun getLoginId(): String? = loginId

    fun getAppKey(): String? = appKey
}
