// Library name: Fragment.getActivity() in compiled form (n), as the FragmentActivity it is attached to.
package B2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Fragment.n(): FragmentActivity? = activity
