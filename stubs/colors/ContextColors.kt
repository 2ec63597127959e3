// Stands in for androidx.core's ContextCompat internals (its lock object and the API 23 getColor) under the name
// SubscribePrivacyView reads them by: getColor hands on to ContextCompat.getColor.
package colors

import android.content.Context
import androidx.core.content.ContextCompat

object ContextColors {
    @JvmField
    val lock = Any()

    object Resolver {
        @JvmStatic
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
