package com.google.firebase.messaging

import android.content.Context
import android.os.Handler
import app.session.AutoLoginDestination
import app.session.ContentChangeObserver
import app.session.SettingsObserver
import life.enerjoy.session.inner.SessionProvider

/**
 * The app's own merged holder (not a Firebase class): its fields b..e hold what its job needs.
 * Built from a context and a destination (ConfigProvider: ConfigLoader; JustFitApplication: its
 * push token callback), it is the session watcher: [G] listens on the session uris, and each new
 * session reaches the destination ([c]) through ContentChangeObserver.
 */
class s(context: Context, destination: AutoLoginDestination) {
    @JvmField
    var b: Any? = context

    @JvmField
    var c: Any? = destination

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    /** Registers the session observers (start: ContentChangeObserver, end: SettingsObserver) on [handler]. */
    fun G(handler: Handler) {
        val context = b as Context
        val resolver = context.contentResolver
        resolver.registerContentObserver(SessionProvider.sessionStartUri(context), true, ContentChangeObserver(handler, this))
        resolver.registerContentObserver(SessionProvider.sessionEndUri(context), true, SettingsObserver(handler, this))
    }
}
