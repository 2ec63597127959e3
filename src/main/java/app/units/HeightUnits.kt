package app.units

import app.userinfo.HeightUnit

/** The height ruler's labels (app.util6.AppUtils.HeightRulerPicker's default label count). */
object HeightUnits {
    /**
     * One label a foot on the inch ruler (36..72: 3 to 6 ft, 4 labels) and one each 10 cm on the millimetre
     * ruler (910..1830: 10 labels).
     */
    @JvmStatic
    fun labelCount(unit: HeightUnit): Int = when (unit) {
        HeightUnit.Imperial -> (72 - 36) / 12 + 1
        HeightUnit.Metric -> (1830 - 910) / 100 + 1
    }
}
