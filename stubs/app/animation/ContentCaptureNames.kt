// Library names: androidx.core's content-capture calls (ViewCompat.setImportantForContentCapture and
// getContentCaptureSession) as app.actions.ActionDispatcher2's view kind makes a view's capture session.
package app.animation

import android.view.View

object ContentCaptureHelper {
    @JvmStatic fun configure(view: View) {
        androidx.core.view.ViewCompat.setImportantForContentCapture(view, View.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
    }
}
