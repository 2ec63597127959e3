// Library name: androidx.core's ViewCompat.getContentCaptureSession (null below API 29 or with no session).
package app.autofill

import android.view.View

object ContentCaptureSessionProvider {
    @JvmStatic fun sessionFor(view: View) = androidx.core.view.ViewCompat.getContentCaptureSession(view)
}
