// Library name: androidx.core's ContextCompat.getMainExecutor.
package compat

import android.content.Context
import java.util.concurrent.Executor

object ContextHelper {
    @JvmStatic fun getMainExecutor(context: Context): Executor = androidx.core.content.ContextCompat.getMainExecutor(context)
}
