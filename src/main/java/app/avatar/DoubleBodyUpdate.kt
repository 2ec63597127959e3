package app.avatar

import app.api.ServerApi
import app.units.UnitValue
import height.HeightConverter
import life.enerjoy.justfit.lanvafen.appserver.body.ProfileInfoData
import weight.WeightConverter
import java.math.BigDecimal

suspend fun doubleBodyUpdateWeight(c: UnitValue) {
    // The converted value passes through its decimal string, so the double sent carries the
    // printed digits.
    val pid = ProfileInfoData().copy(weight = BigDecimal(WeightConverter.convert(c).toString()).toDouble())
    ServerApi.verifyBody(pid)
}

suspend fun doubleBodyUpdateHeight(c: UnitValue) {
    val pid = ProfileInfoData().copy(height = BigDecimal(HeightConverter.convert(c).toString()).toDouble())
    ServerApi.verifyBody(pid)
}
