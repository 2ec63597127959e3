// Library names: the Facebook SDK's switch for its automatic event logging (FacebookSdk.getAutoLogAppEventsEnabled, which
// its crash shield reads before reporting) and Utility.convertJSONArrayToList, under the app.settings names that the
// merged crash reporter and event filter use.
package app.settings

object Checks {
    @JvmStatic fun isReportingEnabled(): Boolean = com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()
}

object SdkEnvironment {
    @JvmStatic fun jsonArrayToList(array: org.json.JSONArray): List<String> = com.facebook.internal.Utility.convertJSONArrayToList(array)
}
