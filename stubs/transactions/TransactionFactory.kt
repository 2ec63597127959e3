// Library name: a new SurfaceControl.Transaction, as Media3's surface sync makes it.
package transactions

import android.view.SurfaceControl

object TransactionFactory {
    @JvmStatic
    fun create(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
