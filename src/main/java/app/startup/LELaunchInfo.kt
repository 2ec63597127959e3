/*
 * Holds one launch's number and the app and OS versions at that launch; withLaunchId copies it
 * under a new number, which is how BaseApplication numbers launches.
 */
package app.startup

data class LELaunchInfo(
    val launchId: Int,
    val appVersionName: String?,
    val osVersion: String?,
    val appVersionCode: Int
) {
    fun withLaunchId(launchId: Int): LELaunchInfo =
        LELaunchInfo(launchId, appVersionName, osVersion, appVersionCode)

    // Hash and text use the order launchId, appVersionCode, appVersionName, osVersion
    override fun hashCode(): Int {
        // Example: launchId 1, versionCode 10 and both names null give 1 * 31 + 10 = 41, then 41 *
        // 31 * 31 = 39401.
        var result = launchId.hashCode()
        result = result * 31 + appVersionCode.hashCode()
        result = result * 31 + (appVersionName?.hashCode() ?: 0)
        return result * 31 + (osVersion?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "LELaunchInfo(launchId=$launchId, appVersionCode=$appVersionCode, appVersionName=$appVersionName, osVersion=$osVersion)"
}
