/*
 * Pairs a float weight with an easing as a value type. equals compares the weight with
 * Float.equals, so NaN matches NaN but 0.0 and -0.0 differ, and hashCode combines both fields.
 */
package animation

import com.appsflyer.internal.i_2
import androidx.compose.animation.core.Easing

class WeightedEntry(
    val weight: Float,
    var value: Easing
) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is WeightedEntry) {
            if (other.weight.equals(weight) && other.value == value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hash = i_2.z(0, this.weight.hashCode() * 31, 31)
        return this.value.hashCode() + hash
    }

}
