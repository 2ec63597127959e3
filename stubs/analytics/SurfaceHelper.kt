// Library name: AttachedSurfaceControl.applyTransactionOnDraw (API 33), as Media3's surface sync calls it.
package analytics

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SurfaceHelper {
    @JvmStatic
    fun applyOnDraw(control: AttachedSurfaceControl, transaction: SurfaceControl.Transaction): Boolean =
        control.applyTransactionOnDraw(transaction)
}
