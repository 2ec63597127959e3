package wheel

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import life.enerjoy.justfit.R

/** A row of up to three wheels (wheel_layout: wheel0, wheel1, wheel2), which the subclass binds in bindViews. */
abstract class WheelLayout(context: Context) : LinearLayout(context) {
    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.wheel_layout, this)
    }

    abstract fun bindViews(context: Context)
}
