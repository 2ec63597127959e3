package life.enerjoy.core.app

import android.content.Context
import app.init.CoreInitializer
import app.mainthread.MainThreadHelper

class AppCoreInitializer : CoreInitializer<Unit> {

    override fun a(): MutableList<Class<out CoreInitializer<*>>> {
        return arrayListOf()
    }

    /**
     * Hands the given context to MainThreadHelper as its main context.
     */
    override fun b(context: Context) {
        MainThreadHelper.setMainContext(context = context)
    }
}
