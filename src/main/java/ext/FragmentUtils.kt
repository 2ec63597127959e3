package ext

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.ui2.ComposeUtils2

/** A fragment's navigation and short messages, as the debug page's actions call them (app.debug.guide.DebugTestActionHandler). */
object FragmentUtils {
    @JvmStatic
    fun navController(fragment: Fragment): NavController = ComposeUtils2.navController(fragment)

    /** Shows [text] as a toast; nothing when the fragment has no context. */
    @JvmStatic
    fun showMessage(fragment: Fragment, text: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
