package app.ui2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.resume

/**
 * Shared helpers of the screens: the navigation controller of a fragment, resuming a callback's
 * continuation once, interpolation and a flow held as state.
 */
object ComposeUtils2 {

    /** The NavController of the navigation graph that hosts [fragment]. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    /** Resumes [continuation] with [value] unless it was already resumed or cancelled. */
    @JvmStatic
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }

    /** The value [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /**
     * Installs the activity's layout factory before super.onCreate and any inflation: views are
     * created through the activity's AppCompat delegate, so AppCompat widgets stand in for the
     * framework ones. An inflater that already has a factory keeps it.
     */
    @JvmStatic
    fun installLayoutFactory(activity: Activity) {
        val inflater = LayoutInflater.from(activity)
        if (inflater.factory2 != null || activity !is AppCompatActivity) return
        inflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                activity.delegate.createView(parent, name, context, attrs)

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                onCreateView(null, name, context, attrs)
        }
    }

    @JvmStatic
    fun setUp(activity: Activity) = installLayoutFactory(activity)

    @JvmStatic
    fun prepareActivity(activity: Activity) = installLayoutFactory(activity)

    /** [flow] held as a state in [scope], [initial] until it first emits. */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, initial: T, scope: CoroutineScope): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)
}
