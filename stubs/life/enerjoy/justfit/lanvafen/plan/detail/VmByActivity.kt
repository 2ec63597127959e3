// Library name: androidx.fragment's activityViewModels() under the name the plan detail page calls.
package life.enerjoy.justfit.lanvafen.plan.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> Fragment.vmByActivity(): Lazy<VM> = activityViewModels()
