package appinfo

import app.info.VersionUtils

/** The installed app's version under the names that AccountLoginService's S2S audience uses. */
typealias AppInfo = VersionUtils

fun VersionUtils.versionName(): String? = getVersionName()

fun VersionUtils.versionCode(): Int = getVersionCode()
