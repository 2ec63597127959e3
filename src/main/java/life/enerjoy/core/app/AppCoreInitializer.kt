/*
 * Jetpack App Startup initializer, with no dependencies, that passes the startup context to
 * MainThreadHelper.setMainContext.
 */
package life.enerjoy.core.app

import android.content.Context
import androidx.startup.Initializer
import app.mainthread.MainThreadHelper

class AppCoreInitializer : Initializer<Unit> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }

    override fun create(context: Context) {
        MainThreadHelper.setMainContext(context = context)
    }
}
