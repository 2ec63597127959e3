// Stand-in for androidx.activity's ComponentActivity internals (its constructor's ON_CREATE observer that hands the
// window's OnBackInvokedDispatcher to the back dispatcher; app.dispatch4.TaskDispatcher kind 24): the activity, its
// lifecycle as `registry`, and the back dispatcher as FragmentLifecycle.
package host

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver

abstract class ViewModelHolder : ComponentActivity() {
    /** The activity's lifecycle, under the name the merged code reads. */
    val registry: Registry get() = Registry(this)

    class Registry(private val owner: ComponentActivity) {
        fun addListener(observer: LifecycleObserver) = owner.lifecycle.addObserver(observer)
    }

    companion object {
        /** Read and dropped by the merged code (the companion's access). */
        const val stateCode: Int = 0
    }
}

typealias FragmentLifecycle = backhandling.BackDispatcher
