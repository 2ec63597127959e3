package units

import app.helpers.toKilograms
import app.units.UnitValue

/** A weight answer in kilograms, whatever unit it was entered in (the guide's weight events log it so). */
object WeightConversions {
    @JvmStatic
    fun toKg(weight: UnitValue): Float = weight.toKilograms()
}
