/*
 * A suspend function object that computes one of three body measures from two UnitValues, chosen
 * by kind. Kind 0 returns a BMI as Float, kind 1 returns a weight difference as a String with a
 * unit label, and any other kind returns a percentage change as Int. The result type is Any, so
 * callers must cast it for the kind they built.
 */
package app.background

import app.helpers.AppUtils
import app.weight.WeightUnits as CursorUtil
import units.UnitSystem
import app.units.UnitValue
import java.text.DecimalFormat
import kotlin.math.roundToInt

class MeasureLambda(private val kind: Int): suspend (UnitValue, UnitValue?) -> Any {
    override suspend fun invoke(a: UnitValue, b: UnitValue?): Any =
        when (kind) {
            0 -> {
                // 身高换算为米，BMI 保留一位小数
                val heightMeters = AppUtils.heightValueIn(a, UnitSystem.Metric) / 1000f
                // Kind 0 requires a non-null b.
                val weight = CursorUtil.floatValue(b!!)
                // Example: 70 / 1.75 / 1.75 = 22.857; ×10 gives 228.57, which rounds to 229, and
                // /10 gives 22.9. Zero height returns 0 and avoids a division by zero.
                val bmi = if (heightMeters != 0f)
                    (weight / heightMeters / heightMeters * 10).roundToInt() / 10f
                else 0f
                bmi
            }

            1 -> {
                if (a.value != 0 && b != null) {
                    // Ordinal 0 subtracts display values and ordinal 1 subtracts raw float values;
                    // any other ordinal throws.
                    val diff = when (a.unitSystem.ordinal) {
                        0 -> CursorUtil.displayFloatValue(a) - CursorUtil.displayFloatValue(b)
                        1 -> CursorUtil.floatValue(a) - CursorUtil.floatValue(b)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The "0.#" pattern keeps at most one decimal and drops a trailing zero, so
                    // 2.0 prints as "2".
                    DecimalFormat("0.#").format(diff) + " " + CursorUtil.unitLabel(a.unitSystem)
                } else "0 " + CursorUtil.unitLabel(a.unitSystem)
            }

            else -> {
                // Example: start 800 and b 760 give (760 − 800) / 800 × 100 = −5. A zero start or
                // a null b gives 0.
                val start = CursorUtil.weightValueIn(a, UnitSystem.Metric)
                if (start != 0 && b != null)
                    ((CursorUtil.weightValueIn(b, UnitSystem.Metric) - start).toFloat() / start * 100).roundToInt()
                else 0
            }
        }

}
