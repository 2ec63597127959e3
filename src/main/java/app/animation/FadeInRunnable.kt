package app.animation

import android.view.View

/** Fades the view in (alpha to 1, the default animation length) once posted: the rest screen's first appearance. */
class FadeInRunnable(val view: View) : Runnable {
    override fun run() {
        view.animate().alpha(1f).start()
    }
}
