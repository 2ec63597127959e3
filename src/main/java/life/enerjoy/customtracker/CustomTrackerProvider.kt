/*
 * Content provider that exposes the custom event tracker through call(). LOG_EVENT passes one
 * event to the tracker, REPORT_EVENTS asks the tracker to send its events, and SET_GDPR_ACCEPT
 * updates the shared consent flag in EventFlusher. Tracker work is launched on EventFlusher.scope,
 * so call returns its empty Bundle without waiting. Unknown method names are ignored, and the
 * query, insert, update and delete methods do nothing.
 */
package life.enerjoy.customtracker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import app.json.EventFlusher
import kotlinx.coroutines.launch
import tracking.TrackerHolder

class CustomTrackerProvider : ContentProvider() {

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
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        when (method) {
            "LOG_EVENT" -> {
                when {
                    extras != null -> {
                        // A missing EVENT_NAME ends the call with an empty Bundle.
                        // EVENT_PARAMETERS may be null and is passed on unchanged.
                        val eventName = extras.getString("EVENT_NAME") ?: return Bundle()
                        val eventParameters = extras.getString("EVENT_PARAMETERS")
                        logEvent(eventName, eventParameters)
                    }
                    else -> {
                        return Bundle()
                    }
                }
            }
            "REPORT_EVENTS" -> {
                reportEvents()
            }
            "SET_GDPR_ACCEPT" -> {
                when {
                    extras != null -> {
                        // getBoolean returns false when IS_GDPR_ACCEPT is absent, so a Bundle
                        // without the key withdraws consent.
                        val isGDPRAccept = extras.getBoolean("IS_GDPR_ACCEPT")
                        setGDPRAccept(isGDPRAccept)
                    }
                    else -> {
                        return Bundle()
                    }
                }
            }
            else -> {

            }
        }

        return Bundle()
    }

    private fun logEvent(eventName: String, eventParameters: String?) {
        // Launching the suspend reportEvent on the shared scope lets call return without waiting
        // for it.
        EventFlusher.scope.launch {
            TrackerHolder.customTracker.reportEvent(eventName, eventParameters)
        }
    }

    private fun reportEvents() {
        EventFlusher.scope.launch {
            TrackerHolder.customTracker.reportEvents()
        }
    }

    private fun setGDPRAccept(isGDPRAccept: Boolean) {
        // Only a change of value has an effect. When the value goes from false to true, the flag
        // is stored before reportEvents so the report sees consent. When it goes from true to
        // false, the flag is only stored. For example, accepting twice reports only once.
        if (EventFlusher.isGDPRAccept != isGDPRAccept) {
            if (!EventFlusher.isGDPRAccept) {
                EventFlusher.isGDPRAccept = isGDPRAccept
                // Newly accepted: report the events
                reportEvents()
            } else {
                EventFlusher.isGDPRAccept = isGDPRAccept
            }
        }
    }
}
