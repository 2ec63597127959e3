// Library internal: AppsFlyer's AFLogger.b(listener) as app.tasks.TaskDispatcher kind 22 calls it (an SDK-internal member merged
// in; the served SDK 6.13's AFLogger object has no such member). The listener is made a log client of the SDK's logger
// (its public registerClient), handed each debug/info/warning/verbose message the SDK logs.
package app.tasks

import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1hSDK
import com.appsflyer.internal.AFg1mSDK

fun AFLogger.b(listener: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val onMessage = listener as (Any?) -> Any?
    registerClient(object : AFg1mSDK() {
        override fun d(tag: AFg1hSDK, message: String, flag: Boolean) { onMessage(message) }
        override fun i(tag: AFg1hSDK, message: String, flag: Boolean) { onMessage(message) }
        override fun w(tag: AFg1hSDK, message: String, flag: Boolean) { onMessage(message) }
        override fun v(tag: AFg1hSDK, message: String, flag: Boolean) { onMessage(message) }
    })
}
