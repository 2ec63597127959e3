/*
 * Forwards content changes by kind. A kind 1 observer passes every URI change to its Listener. A
 * kind 0 observer reads a session number from the URI and then calls onSessionChanged on the
 * AutoLoginDestination held in its target's c field.
 */
package app.session

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import app.config3.TagLogger
import app.dispatch5.Listener
import app.provider.AppLogger
import app.session2.SessionManager
import com.google.firebase.messaging.s

class ContentChangeObserver : ContentObserver {
    val target: Any
    val kind: Int

    constructor(handler: Handler, target: s) : super(handler) {
        this.kind = 0
        this.target = target
    }

    constructor(target: Listener, handler: Handler) : super(handler) {
        this.kind = 1
        this.target = target
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        when (kind) { 0 -> {} else -> { (target as Listener).dispatch(Unit); return } }
        if (TagLogger.enabled) AppLogger.getTagLogger().log("s_$uri")
        try {
            // A non-numeric last segment falls back to reading the stored total count; a null uri
            // or segment throws a NullPointerException, which is not caught here.
            uri?.lastPathSegment!!.toInt()
        } catch (e: NumberFormatException) {
            if (TagLogger.enabled) AppLogger.getTagLogger().log("s_NOT_S")
            SessionManager.getTotalSessionCount()
        }
        ((target as s).c as AutoLoginDestination).onSessionChanged()
    }

    override fun onChange(selfChange: Boolean) {
        when (kind) { 0 -> {} else -> { super.onChange(selfChange); return } }
        val destination = (target as s).c as AutoLoginDestination
        SessionManager.getTotalSessionCount()
        destination.onSessionChanged()
    }
}
