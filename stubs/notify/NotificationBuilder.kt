// Library names: core's NotificationCompat.Builder under notify.NotificationBuilder, with the fields that compiled code
// writes directly (notification.icon = setSmallIcon, contentTitle/contentText/contentIntent = their setters) and
// limitLength (the builder's 5120-character cap on texts).
package notify

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** The notification's fields that compiled code sets: icon is the small icon. */
    inner class Fields {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }
    }

    val notification = Fields()

    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var contentText: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    companion object {
        private const val MAX_LENGTH = 5 * 1024

        @JvmStatic fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
    }
}
