package annotated

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import app.ui2.StringResources

/** One text of two string resources: the first, then the second. */
object StyledStrings {
    @JvmStatic
    fun combine(firstId: Int, secondId: Int, composer: Composer): AnnotatedString =
        AnnotatedString(StringResources.getStringRes(firstId, 6, composer) + StringResources.getStringRes(secondId, 6, composer))
}
