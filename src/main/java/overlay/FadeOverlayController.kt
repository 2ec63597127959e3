package overlay

import android.view.View

/** Fades an overlay view (app.animation2.MultiAnimatorUpdateListener kind 1 sets its alpha): holds the view. */
class FadeOverlayController(val view: View)
