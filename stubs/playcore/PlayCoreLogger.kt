// Stands in for Play Core's internal logger (app.review.RateAlertClickListener): info(format, args) logs under "PlayCore"
// with the logger's tag; format(tag, message) logs an error line and gives it.
package playcore

import android.util.Log
import java.util.Locale

class PlayCoreLogger(@JvmField val tag: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", "$tag : " + String.format(Locale.US, format, *args))
    }

    companion object {
        @JvmStatic
        fun format(tag: String, message: String): String = "$tag : $message".also { Log.e("PlayCore", it) }
    }
}
