/*
 * Sends a goal weight to the server as targetWeight, and FloatBodyUpdate wraps that call as a
 * launchable suspend function.
 */
package app.avatar

import app.api.ServerApi
import life.enerjoy.justfit.lanvafen.appserver.body.ProfileInfoData
import java.math.BigDecimal

suspend fun floatBodyUpdate(value: Float) {
    // Going through the float's decimal string keeps its printed digits, so 70.1f goes out as 70.1
    // rather than 70.0999984741211.
    val pid = ProfileInfoData().copy(targetWeight = BigDecimal(value.toString()).toDouble())
    ServerApi.verifyBody(pid)
}

/** The launched form (ProfileSaveAction): sends the goal weight. */
class FloatBodyUpdate(val value: Float, val completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        floatBodyUpdate(value)
        return Unit
    }
}
