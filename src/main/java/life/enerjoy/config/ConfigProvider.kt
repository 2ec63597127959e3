/*
 * Content provider that serves as a startup hook and a command channel for remote config. onCreate
 * starts the config loader on a main-thread Handler, and call with force_fetch_remote triggers an
 * immediate remote fetch. Every data operation is a no-op that returns 0 or null.
 */
package life.enerjoy.config

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.config.remote.ConfigLoader
import app.config.remote.RemoteConfig
import com.google.firebase.messaging.s

class ConfigProvider : ContentProvider() {

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // With no context, loading is skipped, but the elvis return still makes onCreate report
        // success.
        s(context ?: return true, ConfigLoader).G(Handler(Looper.getMainLooper()))
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "force_fetch_remote") {
            RemoteConfig.forceFetchRemoteConfig()
        }
        // Every method name, known or not, gets an empty Bundle back, so the caller cannot tell
        // whether a fetch ran.
        return Bundle()
    }
}
