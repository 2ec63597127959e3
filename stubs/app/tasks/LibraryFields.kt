// Stand-ins for the served libraries' private fields that app.tasks.TaskDispatcher reads under short names (R8 merged their runnables into it): kind 15 Fragment.restoreViewState (mViewLifecycleOwner's saved-state controller, mSavedViewRegistryState), kind 20 ProcessLifecycleOwner's delayed pause (startedCounter a, resumedCounter b, pauseSent c, stopSent d, registry f). Read and written by reflection on the served classes.
package app.tasks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.savedstate.SavedStateRegistryController

private fun Any.field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

/** Fragment's view lifecycle owner (package-private FragmentViewLifecycleOwner). */
class ViewLifecycleOwnerFields(private val owner: Any) {
    val stateController: SavedStateRegistryController
        get() = owner.field(owner.javaClass, "mSavedStateRegistryController").get(owner) as SavedStateRegistryController
}

val Fragment.P0: ViewLifecycleOwnerFields
    get() = ViewLifecycleOwnerFields(field(Fragment::class.java, "mViewLifecycleOwner").get(this)!!)

var Fragment.d: Bundle?
    get() = field(Fragment::class.java, "mSavedViewRegistryState").get(this) as Bundle?
    set(value) = field(Fragment::class.java, "mSavedViewRegistryState").set(this, value)

fun SavedStateRegistryController.restore(state: Bundle?) = performRestore(state)

val ProcessLifecycleOwner.f: LifecycleRegistry
    get() = field(ProcessLifecycleOwner::class.java, "registry").get(this) as LifecycleRegistry
val ProcessLifecycleOwner.a: Int
    get() = field(ProcessLifecycleOwner::class.java, "startedCounter").getInt(this)
val ProcessLifecycleOwner.b: Int
    get() = field(ProcessLifecycleOwner::class.java, "resumedCounter").getInt(this)
var ProcessLifecycleOwner.c: Boolean
    get() = field(ProcessLifecycleOwner::class.java, "pauseSent").getBoolean(this)
    set(value) = field(ProcessLifecycleOwner::class.java, "pauseSent").setBoolean(this, value)
var ProcessLifecycleOwner.d: Boolean
    get() = field(ProcessLifecycleOwner::class.java, "stopSent").getBoolean(this)
    set(value) = field(ProcessLifecycleOwner::class.java, "stopSent").setBoolean(this, value)

fun LifecycleRegistry.X(event: Lifecycle.Event) = handleLifecycleEvent(event)
