// Stand-in for PermissionX's InvisibleFragment as its normal-permission result handling (merged into app.compose3.LambdaDispatcher
// kind 25) reads it: the request's permission sets (PermissionBuilder's granted = selected, denied = added, permanently denied =
// removed, requested = all, temporarily permanently denied = unchanged, and its explain-reason callback) and the chain task; the
// library keeps pb and task private. w() is isAdded, V() requireContext, s0 the host (its activity as i).
package app.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class SelectionController(val builder: PermissionSets, val task: RequestTask) : Fragment() {
    class Host(@JvmField val i: FragmentActivity)

    val s0: Host? get() = activity?.let { Host(it) }

    /** The request is still there to report to (PermissionX's checkForGC). */
    fun canApply(): Boolean = isAdded

    fun w(): Boolean = isAdded

    fun V(): android.content.Context = requireContext()
}

fun interface PermissionChangeListener {
    fun onChanged(tracker: Any?, permissions: List<String>)
}

class PermissionSets(val all: Set<String>) {
    val selected = LinkedHashSet<String>()
    val added = LinkedHashSet<String>()
    val removed = LinkedHashSet<String>()
    val unchanged = LinkedHashSet<String>()
    var listener: PermissionChangeListener? = null
}

/** The chain's current task: run() hands on to the next step; tracker is the scope a listener is given. */
class RequestTask(val tracker: Any?, private val next: Runnable) {
    fun run() {
        next.run()
    }
}
