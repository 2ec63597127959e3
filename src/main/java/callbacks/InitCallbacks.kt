package callbacks

import core.AppCore
import core.InitStatus

/**
 * The SDK start-up's callbacks; kind 18 is told whether the start succeeded and records it as
 * AppCore.initState (a failed start is tried again on the next launch).
 */
class InitCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        AppCore.initState = if (value == true) InitStatus.INIT_SUCCESSFUL else InitStatus.INIT_FAILED
    }
}
