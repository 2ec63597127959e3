// Library name: androidx.core's ViewCompat under a short name: a = getRootWindowInsets(view).
package B2

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object N_2 {
    @JvmStatic fun a(view: View): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)
}
