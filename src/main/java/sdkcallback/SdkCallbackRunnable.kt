package sdkcallback

import app.stubs.AnalyticsBridge

/** Runs on the SDK's worker when the SDK is already initialised: nothing is set up again, [callback] is only handed on. */
class SdkCallbackRunnable(val callback: Any?, val kind: Int) : Runnable {
    override fun run() {
        (callback as? AnalyticsBridge)?.onInitSuccess() ?: (callback as? Runnable)?.run()
    }
}
