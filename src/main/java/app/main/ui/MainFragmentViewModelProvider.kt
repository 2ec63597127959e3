/*
 * Supplier over the fragment's activity: types 0, 3 and 6 call g(), types 1, 4 and 7 call e(), and
 * 2, 5 and any other type call d(). requireActivity throws if the fragment is detached at invoke
 * time.
 */
package app.main.ui

import androidx.lifecycle.d
import androidx.lifecycle.e
import androidx.lifecycle.g
import life.enerjoy.justfit.main.MainFragment

class MainFragmentViewModelProvider(private val fragment: MainFragment, private val type: Int) : () -> Any {
    override fun invoke() : Any {
        return when (type) {
            0 -> fragment.requireActivity().g()
            1 -> fragment.requireActivity().e()
            2 -> fragment.requireActivity().d()
            3 -> fragment.requireActivity().g()
            4 -> fragment.requireActivity().e()
            5 -> fragment.requireActivity().d()
            6 -> fragment.requireActivity().g()
            7 -> fragment.requireActivity().e()
            else -> fragment.requireActivity().d()
        }
    }
}
