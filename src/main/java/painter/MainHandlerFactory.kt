/*
 * Singleton function object; each call creates a new Handler on the main thread's Looper.
 */
package painter

import android.os.Handler
import android.os.Looper

class MainHandlerFactory private constructor() : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        val instance = MainHandlerFactory()
    }
}
