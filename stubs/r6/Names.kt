// Library names: r6.g_2 and r6.l_2 are merged classes of library helpers under short names; each
// member hands on to the real one (composables through the given composer).
package r6

import M0.callComposable
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

object g_2 {
    /** stringResource(id). */
    @JvmStatic fun V(id: Int, changed: Int, composer: Composer): String = composer.callComposable { stringResource(id) }

    /** stringResource(id, args). */
    @JvmStatic fun W(id: Int, args: Array<Any>, composer: Composer): String =
        composer.callComposable { stringResource(id, *args) }

    /** rememberCoroutineScope(). */
    @JvmStatic fun S(composer: Composer): CoroutineScope = composer.callComposable { rememberCoroutineScope() }

    /** Locale.ROOT, as uppercase() passes it. */
    @JvmStatic fun F(): Locale = Locale.ROOT

    /** Toast.makeText(context, resId, LENGTH_SHORT).show(): a short message from a string resource. */
    @JvmStatic fun a0(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

    /** Firebase Auth's reCAPTCHA continuation: the token (or NO_RECAPTCHA) is handed on as the next task's result. */
    @JvmStatic fun f0(token: String): com.google.android.gms.tasks.Task<String> = com.google.android.gms.tasks.Tasks.forResult(token)

    /** The string that compiled code builds for a versioned URL: url + "#v=" + version. */
    @JvmStatic fun s(url: String, version: Long): String = url + "#v=" + version
}

object l_2 {
    /** NavHostFragment.findNavController(fragment). */
    @JvmStatic fun k(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

/** NavController.e: navigateUp (the list's back button; the loading screen leaves after launching). */
fun NavController.e(): Boolean = navigateUp()
