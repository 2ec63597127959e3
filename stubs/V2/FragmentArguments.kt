// Library name: androidx.fragment's Fragment.requireArguments() under its compiled short name
// (`import V2.U`).
package V2

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.U(): Bundle = requireArguments()
