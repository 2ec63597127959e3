package runnables

import android.app.Application
import app.stubs.AnalyticsBridge
import core.AppCore
import options.SdkInitOptions
import sdk.SdkState
import tracker.Tracker

/** Runs on the SDK's worker: initialises the SDK for [application] with [options] (its client, AppCore.tracker); [callback] is told through the bridge. */
class SdkInitRunnable(
    val application: Application,
    val options: SdkInitOptions,
    val callback: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        SdkState.instance.initialized = true
        // the SDK's client, which the app's events, sessions and remote-config reads go through
        AppCore.tracker = Tracker()
        (callback as? AnalyticsBridge)?.onInitSuccess()
    }
}
