package indicator

import android.graphics.Paint

/** An indicator that fades in and out (app.animation2.MultiAnimatorUpdateListener kind 4): its paint and how far it has faded in (0 to 1). */
open class FadingIndicator {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var fadeFraction: Float = 0f
}
