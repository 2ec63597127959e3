package ui

import M0.callComposable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A text shown under its server text key, in compiled form (app.screens.ListItemLambda's row titles). */
object AppText {
    /**
     * [text] in [style] with [modifier], as app.ui2.ComposeUtils.taggedText takes it (the same arguments); the key
     * ([key]) has no string store to look it up in here, so the given text shows.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun keyedText(
        text: String, key: String?, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, onTextLayout: Function1<*, *>?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.callComposable { Text(text, modifier ?: Modifier, style = style ?: LocalTextStyle.current) }
}
