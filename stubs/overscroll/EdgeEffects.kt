// Library names: androidx.core's EdgeEffectCompat.getDistance under the name that overscroll's importers use.
package overscroll

import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

object EdgeEffects {
    @JvmStatic fun distance(edge: EdgeEffect): Float = EdgeEffectCompat.getDistance(edge)
}
