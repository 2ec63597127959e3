package life.enerjoy.session.inner

import android.content.Context
import android.net.Uri

/**
 * The session's content uris, under the authority "<package>.le_session": SessionManager and
 * ActivityTracker notify a session's end and start on them (with the session count appended), and
 * ContentChangeObserver / SettingsObserver listen.
 */
object SessionProvider {
    @JvmStatic
    fun sessionEndUri(context: Context): Uri = Uri.parse("content://" + context.packageName + ".le_session/end")

    @JvmStatic
    fun sessionStartUri(context: Context): Uri = Uri.parse("content://" + context.packageName + ".le_session/start")
}
