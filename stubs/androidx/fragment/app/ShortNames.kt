// Library name: Fragment's short member w() is isAdded (MainFragment, MainLambda and the action dispatchers
// check it before they touch the child fragment manager). Callers import androidx.fragment.app.w.
package androidx.fragment.app

fun Fragment.w(): Boolean = isAdded

/** FragmentManager's short member D(tag) is findFragmentByTag (the main screen's callbacks look the tab pages up by tag). */
fun FragmentManager.D(tag: String?): Fragment? = findFragmentByTag(tag)

/** Fragment's short field x0 is its tag; t() its view lifecycle owner (MainLambda's view-lifecycle kind). */
val Fragment.x0: String? get() = tag
fun Fragment.t(): ViewLifecycle = ViewLifecycle(viewLifecycleOwner)

/** A fragment's view lifecycle owner as the compiled code reads it: initialize() makes sure it exists, registry its lifecycle. */
class ViewLifecycle(private val owner: androidx.lifecycle.LifecycleOwner) : androidx.lifecycle.LifecycleOwner {
    /** The owner itself, as the discount dialog's LiveData observers take it (hh.ComposeLambda kind 1). */
    override val lifecycle: androidx.lifecycle.Lifecycle get() = owner.lifecycle
    fun initialize() = Unit
    val registry: androidx.lifecycle.Lifecycle get() = owner.lifecycle
}

/** Fragment's short members r() = getParentFragmentManager, Z(args) = setArguments; FragmentManager's d0(result, key) =
 * setFragmentResult(key, result) (app.actions.ActionDispatcher2's feedback results and pause-dialog arguments). */
fun Fragment.r(): FragmentManager = parentFragmentManager
fun Fragment.Z(args: android.os.Bundle?) { arguments = args }
fun FragmentManager.d0(result: android.os.Bundle, requestKey: String) = setFragmentResult(requestKey, result)

/** Fragment's short member o() = getChildFragmentManager; DialogFragment's g0(manager, tag) = show (the activities page's edit dialog). */
fun Fragment.o(): FragmentManager = childFragmentManager
fun DialogFragment.g0(manager: FragmentManager, tag: String?) = show(manager, tag)

/** Fragment's short field K0 is its cached layout inflater (getLayoutInflater caches it, so a set keeps nothing more);
 * H(savedState) = onGetLayoutInflater (the activities page inflates its goal editor with it). */
var Fragment.K0: android.view.LayoutInflater?
    get() = layoutInflater
    set(@Suppress("UNUSED_PARAMETER") value) = Unit
fun Fragment.H(savedInstanceState: android.os.Bundle?): android.view.LayoutInflater = onGetLayoutInflater(savedInstanceState)

/** Fragment's short member x() is isHidden (the activities page shows its goal-reached screen only while it is not hidden). */
fun Fragment.x(): Boolean = isHidden

/** Fragment's short member c0() is isRemoving (the plan tab's day selector scrolls only a page that is added and not being removed). */
fun Fragment.c0(): Boolean = isRemoving

/** Fragment's short member s() is its resources (requireContext().resources): the player's frame loop reads orientation and density. */
fun Fragment.s(): android.content.res.Resources = resources
