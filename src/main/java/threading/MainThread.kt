package threading

import android.os.Handler
import app.mainthread.MainThreadHelper

/** The main thread's handler, made when first used. */
object MainThread {
    val handlerLazy: Lazy<Handler> = lazy { MainThreadHelper.handler }
}
