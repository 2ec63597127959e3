// Stand-ins: FragmentManager's private launched-fragment queue (G: the launch records M_2, a = the fragment's who) and
// its package-private fragment store (c; m(who) finds an added fragment by its internal id), as the permission-result
// callback in app.handler.MultiTypeHandler reads them.
package V2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.ArrayDeque
import java.util.WeakHashMap

class M_2(@JvmField val a: String, @JvmField val requestCode: Int)

private val launched = WeakHashMap<FragmentManager, ArrayDeque<M_2>>()

val FragmentManager.G: ArrayDeque<M_2>
    get() = synchronized(launched) { launched.getOrPut(this) { ArrayDeque() } }

val FragmentManager.c: FragmentStore
    get() = FragmentStore(this)

class FragmentStore(private val manager: FragmentManager) {
    fun m(who: String): Fragment? = find(manager.fragments, who)

    private fun find(fragments: List<Fragment>, who: String): Fragment? {
        for (fragment in fragments) {
            if (whoOf(fragment) == who) return fragment
            if (fragment.isAdded) find(fragment.childFragmentManager.fragments, who)?.let { return it }
        }
        return null
    }

    private fun whoOf(fragment: Fragment): String? =
        Fragment::class.java.getDeclaredField("mWho").apply { isAccessible = true }.get(fragment) as String?
}
