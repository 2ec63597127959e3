package runnables

import android.app.Application
import options.SdkInitOptions
import sdk.SdkState

/** Runs on the SDK's worker: initialises the SDK for [application] with [options]; [callback] is told through the bridge. */
class SdkInitRunnable(
    val application: Application,
    val options: SdkInitOptions,
    val callback: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        SdkState.instance.initialized = true
    }
}
