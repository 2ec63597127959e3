// Stand-in: androidx.fragment's SpecialEffectsController.Operation and its State (internal in the library):
// the fragment of a pending transition and the visibility that it ends in (PlayerDelegate kind 3).
package fragment

import androidx.fragment.app.Fragment

class Operation(@JvmField val fragment: Fragment, @JvmField val finalState: Visibility)

enum class Visibility { REMOVED, VISIBLE, GONE, INVISIBLE }
