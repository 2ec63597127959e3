// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 12: three parts held together (manager, listener, data; or keys, key provider, writer), committing through the writer.
package app.session

import app.prefs.PreferenceWriter

class SessionContext(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    fun commit() {
        (third as? PreferenceWriter)?.commit()
    }
}
