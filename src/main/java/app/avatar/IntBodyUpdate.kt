/*
 * Sends the age to the server in an otherwise default ProfileInfoData, and IntBodyUpdate wraps
 * that call for launching, returning Unit once it completes.
 */
package app.avatar

import app.api.ServerApi
import life.enerjoy.justfit.lanvafen.appserver.body.ProfileInfoData

suspend fun intBodyUpdate(age: Int) {
    val pid = ProfileInfoData().copy(age = age)
    ServerApi.verifyBody(pid)
}

/** The launched form (ProfileSaveAction): sends the age. */
class IntBodyUpdate(val value: Int, val completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        intBodyUpdate(value)
        return Unit
    }
}
