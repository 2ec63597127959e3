// Library name: Compose UI's stringResource(id) in compiled form (id, changed, composer) under the name that
// app.guide2.GuideQuestionLambda imports from resources.
package resources

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object Strings {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun stringResource(id: Int, changed: Int, composer: Composer): String = composer.callComposable { stringResource(id) }

    /** The same stringResource under NpsScreens' name. */
    @JvmStatic
    fun string(id: Int, changed: Int, composer: Composer): String = stringResource(id, changed, composer)
}
