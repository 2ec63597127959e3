package appcontext

import android.app.ActivityThread
import android.content.Context

/** The running application's context, for code that has no view or fragment at hand. */
object ContextProvider {
    @JvmStatic
    fun applicationContext(): Context = ActivityThread.currentApplication()
}
