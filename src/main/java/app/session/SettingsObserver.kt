/*
 * Reacts to content changes by kind. Kind 0, built with a parent that it ignores, parses a session
 * number from a changed URI and otherwise reads the stored total session count. Kind 1 merges
 * local config on a plain change and passes URI changes to ContentObserver's default handling.
 */
package app.session

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import helpers.HashCombiner
import app.config.remote.ConfigLoader
import app.config.remote.RemoteConfig
import app.config3.TagLogger
import app.provider.AppLogger
import app.session2.SessionManager
import com.google.firebase.messaging.s

class SettingsObserver : ContentObserver {
    val kind: Int

    constructor(handler: Handler) : super(handler) { kind = 1 }
    constructor(handler: Handler, @Suppress("UNUSED_PARAMETER") parent: s) : super(handler) { kind = 0 }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        when (kind) { 0 -> {} else -> { super.onChange(selfChange, uri); return } }
        if (TagLogger.enabled) AppLogger.getTagLogger().log("s_$uri")
        try {
            uri?.lastPathSegment!!.toInt()
        } catch (e: NumberFormatException) {
            if (TagLogger.enabled) AppLogger.getTagLogger().log("s_NOT_S")
            SessionManager.getTotalSessionCount()
        }
    }

    override fun onChange(selfChange: Boolean) {
        when (kind) {
            0 -> {}
            else -> {
                ConfigLoader.mergeLocalConfig()
                val iterator = RemoteConfig.forceFetch.iterator()
                // If RemoteConfig.forceFetch holds any element, this throws the exception built by
                // HashCombiner.unexpectedElement; when it is empty, the method returns normally.
                if (iterator.hasNext()) throw HashCombiner.unexpectedElement(iterator)
                return
            }
        }
        SessionManager.getTotalSessionCount()
    }
}
