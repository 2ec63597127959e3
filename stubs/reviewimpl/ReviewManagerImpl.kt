// Stands in for Play Core review's internal ReviewManager implementation as app.review.RateAlertClickListener inlines its
// requestReviewFlow: the app's package name, the Play Store's review service (none without the Play Store app), the
// library's logger; ReviewFlowRequest is the request's callback holder (the manager and the task sources it completes).
package reviewimpl

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.TaskCompletionSource
import playcore.PlayCoreLogger

class ReviewManagerImpl(@JvmField val context: Context) {
    @JvmField
    val packageName: String = context.packageName

    /** The review service of the Play Store app; null when the Play Store is not installed. */
    @JvmField
    val service: ReviewService? = if (hasPlayStore(context)) ReviewService(context) else null

    companion object {
        @JvmField
        val logger = PlayCoreLogger("ReviewService")

        private fun hasPlayStore(context: Context): Boolean = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

/** The review service's connection: requests run on its handler. */
class ReviewService(@JvmField val context: Context) {
    private val handler = Handler(Looper.getMainLooper())

    fun handler(): Handler = handler
}

class ReviewFlowRequest(
    @JvmField val manager: ReviewManagerImpl,
    @JvmField val source: TaskCompletionSource<Any?>,
    @JvmField val resultSource: TaskCompletionSource<Any?>,
)
