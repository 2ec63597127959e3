// Library name: Fragment's short member w() is isAdded (MainFragment, MainLambda and the action dispatchers
// check it before they touch the child fragment manager). Callers import androidx.fragment.app.w.
package androidx.fragment.app

fun Fragment.w(): Boolean = isAdded

/** FragmentManager's short member D(tag) is findFragmentByTag (the main screen's callbacks look the tab pages up by tag). */
fun FragmentManager.D(tag: String?): Fragment? = findFragmentByTag(tag)
