package app.mainthread

import android.content.Context
import android.os.Handler
import android.os.Looper

object MainThreadHelper {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Messages posted here are asynchronous, so sync barriers do not hold them back.
     */
    val asyncMainHandler: Handler = Handler.createAsync(Looper.getMainLooper())
    val handler: Handler get() = mainHandler

    /** The application's base context, set in attachBaseContext (or by the startup initializer). */
    lateinit var context: Context

    var mainContext: Context
        @JvmName("mainContextValue") get() = context
        @JvmName("mainContextAssign") set(value) {
            context = value
        }

    @JvmStatic fun getMainContext(): Context = context

    fun setMainContext(context: Context) {
        this.context = context
    }

    fun get(): Context = context

    fun getMainHandler(): Handler = mainHandler

    fun getMainThreadHandler(): Handler = mainHandler

    /** The application context, or the stored context while the application is still attaching. */
    fun appContext(): Context = context.applicationContext ?: context

    /**
     * Makes sure the context is set; takes the running application when nothing set it yet. Safe
     * to call any number of times.
     */
    fun initialize() {
        if (!::context.isInitialized) {
            context = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context
        }
    }
}
