// Library name: activity-compose's BackHandler (androidx.activity.compose) in compiled form under the short
// name B6.x_2.a(enabled, onBack, composer, changed, defaults); defaults bit 0 leaves enabled at true.
package B6

import M0.callComposable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object x_2 {
    /** CameraXExecutors.directExecutor() (app.window.MultiHolder): runs each task on the calling thread. */
    @JvmStatic fun r(): java.util.concurrent.Executor = com.google.common.util.concurrent.MoreExecutors.directExecutor()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val back = onBack as () -> Unit
        composer.callComposable { BackHandler(if (defaults and 1 != 0) true else enabled, back) }
    }
}
