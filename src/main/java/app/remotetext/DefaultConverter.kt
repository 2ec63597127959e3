package app.remotetext

import androidx.compose.ui.text.AnnotatedString

/** The converter that a styled text takes when the caller gives none (kind 0): the text as it is, with no styles. */
class DefaultConverter(@JvmField val kind: Int) : (String) -> AnnotatedString {
    override fun invoke(text: String): AnnotatedString = AnnotatedString(text)
}
