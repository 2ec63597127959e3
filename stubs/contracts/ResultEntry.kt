// Stand-ins for androidx.activity's ActivityResultRegistry callback entry as app.callbacks.DispatchTask kind 6 reads it:
// the registered callback that gets a launched key's result.
package contracts

fun interface ResultCallback {
    fun onResult(result: Any?)
}

class ResultEntry(@JvmField val callback: ResultCallback?)
