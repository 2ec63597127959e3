/*
 * Runs a camera-based heart detection screen: it checks the CAMERA permission, then shows either
 * the detection content or a permission prompt, and binds a CameraController preview once access
 * is allowed. The controller reports through DetectionCallback, and ProgressAnimationTask
 * runnables posted on a main-looper SafeHandler drive the screen's progress, while samples holds
 * the rates shown. onResume rebinds the preview whenever permission is held. onPause removes the
 * pending progress task and posts another one. onDestroyView cancels the progress animator and
 * unregisters the controller's display listener. createBinding resolves every required child by
 * id, and a companion function estimates a rate from the user's age band.
 */
package life.enerjoy.justfit.feature.heart

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import callbacks.DetectionCallback
import com.airbnb.lottie.LottieAnimationView
import common.BackClickListener
import databinding.DetectViewBinding
import app.auth.form.BundleValueSupplier
import app.fragment.BindingFragment
import app.listener.CameraController
import app.listener.PermissionCallbacks
import app.listener.ProgressAnimationTask
import app.listener.SafeHandler
import life.enerjoy.justfit.feature.heart.view.BloodOxygenOutsideCircleView
import life.enerjoy.justfit.feature.heart.view.InvertedCircleView
import life.enerjoy.justfit.view.CircularProgressView
import life.enerjoy.justfit.view.ToolbarView
import permission.PermissionRequester
import permission.deniedCallback
import permission.forPermissions
import app.preferences.SharedPrefs
import app.billing.SharedUtils
import app.user.UserPrefs
import app.common.AppUtils
import androidx.viewbinding.ViewBindings

class HeartDetectFragment : BindingFragment<DetectViewBinding>(2131558479) {

    /**
     * Null until startDetection runs; the null-aware calls in onResume, onDestroyView and
     * isDetectionStopped rely on that.
     */
    var displayHelper: CameraController? = null
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    val uiHandler = SafeHandler(Looper.getMainLooper())
    val samples = ArrayList<Int>()
    var resultCallback: ProgressAnimationTask? = null
    /**
     * NONE mode skips locking, so this must only be read from one thread.
     */
    val lazyState = lazy(
        LazyThreadSafetyMode.NONE,
        BundleValueSupplier(this, 2),
    )
    /**
     * Kept as a single instance because removeCallbacks in onPause can only cancel the exact
     * runnable it is handed.
     */
    val pendingRunnable: ProgressAnimationTask = ProgressAnimationTask(this, 1)
    var hasStarted = false
    var progressAnimator: ValueAnimator? = null

    /** Progress runs only while the screen is in front; onPause puts the hint back. */
    val canDetect: Boolean
        get() = isResumed

    /** True before the camera is bound and after the tracker has stopped. */
    fun isDetectionStopped(): Boolean = displayHelper?.detectResultView?.stopped ?: true

    /** A rate has been shown (DispatchTask kind 4 adds each one to samples). */
    fun hasResult(): Boolean = samples.isNotEmpty()

    override fun onDestroyView() {
        // Cancelled and cleared before the view goes, so no further updates reach a destroyed
        // binding.
        progressAnimator?.cancel()
        progressAnimator = null
        displayHelper?.let {
            // Removes the controller's display listener so the display manager stops calling it
            // once the view is gone.
            it.displayManager.unregisterDisplayListener(it.displayListener)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, as access can change while the screen is hidden; with no
        // controller yet, nothing is bound.
        val hasPermission =
            SharedUtils.hasPermission(requireActivity(), "android.permission.CAMERA")
        if (hasPermission) {
            displayHelper?.bindPreview(
                binding.previewView,
                requireActivity(),
                this
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing first stops the pending progress task from running after the pause; the newly
        // posted task runs on a later main-loop pass.
        uiHandler.removeCallbacks(pendingRunnable)
        uiHandler.post(ProgressAnimationTask(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ownerActivity = requireActivity()
        // Portrait is requested before any camera binding starts.
        ownerActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val hasPermission =
            SharedUtils.hasPermission(ownerActivity, "android.permission.CAMERA")
        // Without permission the content is hidden, the prompt is shown, and a request starts with
        // PermissionCallbacks for both the denied and the granted paths.
        if (!hasPermission) {
            binding.contentGroup.visibility = View.GONE
            binding.permissionGroup.visibility = View.VISIBLE
            val requester = PermissionRequester(this)
            val request = requester.forPermissions(listOf("android.permission.CAMERA"))
            request.deniedCallback = PermissionCallbacks(this)
            request.request(PermissionCallbacks(this))
            SharedPrefs.cache
            // Records in the jf_permission preferences that the camera request has been made.
            AppUtils.preferences("jf_permission")
                .putBoolean2("has_requested_105", true)
        } else
            startDetection()

        binding.toolbar.setNavigationIconClickListener(BackClickListener(this, 12))
    }

    override fun createBinding(view: View): DetectViewBinding {
        // Looks up each required child in turn, updating id before every lookup so the exception
        // names the first one missing; several views are only checked for presence and are not
        // passed to DetectViewBinding.
        var id = 2131362123
        val progressView = ViewBindings.findChildViewById<View>(view, 2131362123) as CircularProgressView?
        if (progressView != null) {
            id = 2131362125
            if ((ViewBindings.findChildViewById<View>(view, 2131362125) as InvertedCircleView?) != null) {
                id = 2131362352
                val contentGroup = ViewBindings.findChildViewById<View>(view, 2131362352) as Group?
                if (contentGroup != null) {
                    id = 2131362356
                    if ((ViewBindings.findChildViewById<View>(view, 2131362356) as LottieAnimationView?) != null) {
                        id = 2131362375
                        if ((ViewBindings.findChildViewById<View>(view, 2131362375) as LottieAnimationView?) != null) {
                            id = 2131362376
                            if ((ViewBindings.findChildViewById<View>(view, 2131362376) as LottieAnimationView?) != null) {
                                id = 2131362377
                                val permissionGroup = ViewBindings.findChildViewById<View>(view, 2131362377) as Group?
                                if (permissionGroup != null) {
                                    id = 2131362379
                                    val valueText = ViewBindings.findChildViewById<View>(view, 2131362379) as TextView?
                                    if (valueText != null) {
                                        id = 2131362610
                                        if ((ViewBindings.findChildViewById<View>(view, 2131362610) as BloodOxygenOutsideCircleView?) != null) {
                                            id = 2131362644
                                            val previewView = ViewBindings.findChildViewById<View>(view, 2131362644) as PreviewView?
                                            if (previewView != null) {
                                                id = 2131362782
                                                if ((ViewBindings.findChildViewById<View>(view, 2131362782) as TextView?) != null) {
                                                    id = 2131362791
                                                    if ((ViewBindings.findChildViewById<View>(view, 2131362791) as TextView?) != null) {
                                                        id = 2131362794
                                                        if ((ViewBindings.findChildViewById<View>(view, 2131362794) as TextView?) != null) {
                                                            id = 2131362822
                                                            val toolbar = ViewBindings.findChildViewById<View>(view, 2131362822) as ToolbarView?
                                                            if (toolbar != null) {
                                                                // Unchecked cast: a root of another type throws
                                                                // ClassCastException.
                                                                val root = view as ConstraintLayout
                                                                return DetectViewBinding(
                                                                    root,
                                                                    progressView,
                                                                    contentGroup,
                                                                    permissionGroup,
                                                                    valueText,
                                                                    previewView,
                                                                    toolbar
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last id tried into its
        // resource name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun getName2(): String = "HeartDetect"

    fun startDetection() {
        // Does nothing when the fragment is detached or has no binding, so it can be called at any
        // point.
        if (!isAdded || isBindingNull())
            return
        binding.contentGroup.visibility = View.VISIBLE
        binding.permissionGroup.visibility = View.GONE
        // The new controller reports through DetectionCallback and becomes the one that onResume
        // and onDestroyView use.
        val helper = CameraController(DetectionCallback(this))
        displayHelper = helper
        helper.bindPreview(binding.previewView, requireActivity(), this)
    }

    companion object {
        /**
         * Returns a randomized resting heart rate for the user's age band.
         */
        @JvmStatic
        fun estimateHeartRate(fragment: HeartDetectFragment): Int {
            // An unknown age falls back to 25, which lands in the 20 to 29 band.
            val age = UserPrefs.getAge() ?: 25
            // Adds 0 to 9 inclusive, so each band spans ten values; for age 25 with a roll of 3,
            // the result is 65 + 3 = 68.
            val randomRate = (0..9).random()
            // Bands are half-open: age 19 gives 70 + r and age 20 gives 65 + r; ages 80 to 199
            // share the lowest base, and negative ages or ages of 200 and above return a fixed 72.
            return when {
                age >= 0 && age < 20 -> 70 + randomRate
                age in 20 until 30 -> 65 + randomRate
                age in 30 until 40 -> 60 + randomRate
                age in 40 until 50 -> 55 + randomRate
                age in 50 until 60 -> 50 + randomRate
                age in 60 until 70 -> 45 + randomRate
                age in 70 until 80 -> 40 + randomRate
                age in 80 until 200 -> 30 + randomRate
                else -> 72
            }
        }
    }

}
