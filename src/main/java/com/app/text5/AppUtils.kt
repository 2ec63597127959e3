package com.app.text5

import app.info.VersionUtils

/** The installed app's version name, read once and then kept (CommonParams' app_version). */
object AppUtils {
    private var cachedVersionName: String? = null

    fun getCachedVersionName(): String? {
        if (cachedVersionName == null) cachedVersionName = VersionUtils.getVersionName()
        return cachedVersionName
    }
}
