// Stand-in for androidx.activity's ActivityResultRegistry internals (private fields) as app.callbacks.DispatchTask kinds 6
// and 7 reach them: request code -> key, key -> callback entry, the keys launched and still pending, the results kept for
// a key with no callback, and dispatchResult(requestCode, resultCode, data): a launched key with a callback gets
// ActivityResult(resultCode, data) once; otherwise the result is kept for the key.
package results

import android.content.Intent
import app.activity.ActivityResult
import contracts.ResultEntry

open class ResultRegistry {
    @JvmField val keyByCode: MutableMap<Int, String> = HashMap()
    @JvmField val entries: MutableMap<String, ResultEntry> = HashMap()
    @JvmField val unregistered: MutableList<String> = ArrayList()
    @JvmField val pendingResults: MutableMap<String, Any?> = HashMap()
    @JvmField val pending: MutableSet<String> = LinkedHashSet()

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keyByCode[requestCode] ?: return false
        val callback = entries[key]?.callback
        if (callback != null && pending.remove(key)) {
            callback.onResult(ActivityResult(data, resultCode))
        } else {
            pendingResults[key] = ActivityResult(data, resultCode)
        }
        return true
    }
}
