// Stands in for androidx.fragment's BackStackRecord (package-private) as app.main.actions.MainLambda kind 4
// (MainFragment's tab pages) builds it, over the public FragmentTransaction: addFragment(containerId, fragment,
// tag, op 1 = add), showFragment, hideFragment, commit(allowStateLoss, _); FragmentManager.findByTag is
// findFragmentByTag. app.fragment.StackTransaction is the same record as app.db.query.DispatchFunction kind 25 builds it:
// the four animations set before add (each op takes the animations set when it is added), add, addToBackStack.
package app.main.actions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TransactionRecord(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()
    var enterAnim = 0
    var exitAnim = 0
    var popEnterAnim = 0
    var popExitAnim = 0

    fun addFragment(containerId: Int, fragment: Fragment, tag: String?, op: Int) {
        add(containerId, fragment, tag)
    }

    fun add(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        transaction.add(containerId, fragment, tag)
    }

    fun addToBackStack(name: String?) {
        transaction.addToBackStack(name)
    }

    fun showFragment(fragment: Fragment) {
        transaction.show(fragment)
    }

    fun hideFragment(fragment: Fragment) {
        transaction.hide(fragment)
    }

    fun commit(allowStateLoss: Boolean, reordered: Boolean): Int =
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

fun FragmentManager.findByTag(tag: String?): Fragment? = findFragmentByTag(tag)
