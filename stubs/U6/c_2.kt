// Library name: MPAndroidChart's Easing under a short name (the stand-in): a is the linear curve.
package U6

import android.animation.TimeInterpolator
import com.github.mikephil.charting.animation.Easing

object c_2 {
    @JvmField val a: TimeInterpolator = Easing.Linear
}
