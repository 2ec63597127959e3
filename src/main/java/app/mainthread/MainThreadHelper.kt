package app.mainthread

import android.content.Context
import android.os.Handler
import android.os.Looper

object MainThreadHelper {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Messages posted here are asynchronous, so sync barriers do not hold them back.
     */
    val asyncMainHandler: Handler = Handler.createAsync(Looper.getMainLooper())
    lateinit var mainContext: Context
}
