package V2

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

// Library names: androidx.fragment's classes under their short names.
typealias B_2 = androidx.fragment.app.FragmentActivity

// A new transaction on the manager (the library's back-stack record constructor).
fun a_2(manager: FragmentManager): FragmentTransaction = manager.beginTransaction()

// Fragment members under their short names (`import V2.<name>`): V requireContext, T requireActivity,
// b0 DialogFragment.dismissAllowingStateLoss.
fun androidx.fragment.app.Fragment.V(): android.content.Context = requireContext()
fun androidx.fragment.app.Fragment.T(): androidx.fragment.app.FragmentActivity = requireActivity()
fun androidx.fragment.app.DialogFragment.b0() = dismissAllowingStateLoss()
/** Fragment.getActivity (null when detached) under its short name n(): its callers name it the activity and buy through it. */
fun androidx.fragment.app.Fragment.n(): androidx.fragment.app.FragmentActivity? = activity
/** Fragment.getContext (null when detached) under its short name p(). */
fun androidx.fragment.app.Fragment.p(): android.content.Context? = context
/** FragmentTransaction's short members: m(containerId, fragment, tag) = add, o(fragment) = show, g(true, true) = commitInternal as
 * commitAllowingStateLoss calls it (g(false, true) as commit does). */
fun FragmentTransaction.m(containerId: Int, fragment: androidx.fragment.app.Fragment, tag: String?): FragmentTransaction = add(containerId, fragment, tag)
fun FragmentTransaction.o(fragment: androidx.fragment.app.Fragment): FragmentTransaction = show(fragment)
fun FragmentTransaction.g(allowStateLoss: Boolean, logged: Boolean): Int = if (allowStateLoss) commitAllowingStateLoss() else commit()
