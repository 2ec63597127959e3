package app.avatar

import app.api.ServerApi
import app.units.UnitValue
import app.beatmap.CursorUtil
import app.helpers.AppUtils
import life.enerjoy.justfit.lanvafen.appserver.body.ProfileInfoData
import units.UnitSystem
import java.math.BigDecimal

suspend fun doubleBodyUpdateWeight(c: UnitValue) {
    // AppUtils.toCentimeters hands on to UnitValue.toKilograms (kilograms from tenths or pounds).
    // The converted value passes through its decimal string, so the double sent carries the
    // printed digits.
    val pid = ProfileInfoData().copy(weight = BigDecimal(AppUtils.toCentimeters(c).toString()).toDouble())
    ServerApi.verifyBody(pid)
}

suspend fun doubleBodyUpdateHeight(c: UnitValue) {
    val pid = ProfileInfoData().copy(height = BigDecimal((CursorUtil.convertHeight(c, UnitSystem.Metric) / 10f).toString()).toDouble())
    ServerApi.verifyBody(pid)
}

/** The launched form (ProfileSaveAction): selector 0 sends the weight, 1 the height. */
class DoubleBodyUpdate(val value: UnitValue, val completion: Any?, val selector: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        if (selector == 0) doubleBodyUpdateWeight(value) else doubleBodyUpdateHeight(value)
        return Unit
    }
}
