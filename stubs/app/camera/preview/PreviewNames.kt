// Library names in PreviewTransform (PreviewView's preview transformation merged with the discount panel host):
// PreviewView.ScaleType; doAddOp is FragmentTransaction's package-private doAddOp, which its public
// add/replace hand to (opcmd 1 = add, 2 = replace).
package app.camera.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.doAddOp(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int): FragmentTransaction =
    if (opcmd == 2) replace(containerViewId, fragment, tag) else add(containerViewId, fragment, tag)
