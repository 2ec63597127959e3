package units

import app.helpers.AppUtils
import app.units.UnitValue

/** A weight answer in kilograms, whatever unit it was entered in (the guide's weight events log it so). */
object WeightConversions {
    /** AppUtils.toCentimeters is the companion static that hands on to UnitValue.toKilograms (a member extension of AppUtils). */
    @JvmStatic
    fun toKg(weight: UnitValue): Float = AppUtils.toCentimeters(weight)
}
