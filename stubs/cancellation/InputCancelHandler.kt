// Stands in for Compose UI's cancellation handler of a text-input session (MultiStateSuspendLambda kind 12, kind 15):
// when the session's coroutine is cancelled the owner's current session is cleared, its platform input stopped and its
// host told to stop.
package cancellation

import platform.InputSessionOwner

class InputCancelHandler(private val kind: Int, private val scope: Any?, private val owner: InputSessionOwner) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.inputService.currentSession.set(null)
        owner.inputService.platform.stop()
        owner.sessionHolder.host.stop()
    }
}
