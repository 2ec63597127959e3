// Stands in for androidx.fragment's BackStackRecord (package-private) as app.main.actions.MainLambda kind 4
// (MainFragment's tab pages) builds it, over the public FragmentTransaction: addFragment(containerId, fragment,
// tag, op 1 = add), showFragment, hideFragment, commit(allowStateLoss, _); FragmentManager.findByTag is
// findFragmentByTag.
package app.main.actions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TransactionRecord(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun addFragment(containerId: Int, fragment: Fragment, tag: String?, op: Int) {
        transaction.add(containerId, fragment, tag)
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
