// Library name: lifecycle-viewmodel's CreationExtras under the short name that compiled code uses:
// b3.a_2.b = CreationExtras.Empty (the extras of an owner that has no default factory).
package b3

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
