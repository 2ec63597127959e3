package life.enerjoy.justfit.module.profile

import androidx.fragment.app.Fragment

/** Closes the top page of the stack that [this] fragment sits in (the profile photo page's back and cancel). */
fun Fragment.pop() {
    parentFragmentManager.popBackStack()
}
