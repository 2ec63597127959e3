// Library names: Compose text links under links: LinkInteractionListener,
// AnnotatedString.Range, UrlLink LinkAnnotation.Url, ClickableLink LinkAnnotation.Clickable; UrlLink(url, listener) and
// ClickableLink(tag, listener) build them without styles; listener = their linkInteractionListener
// (`import links.listener`).
package links

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

typealias UrlLink = LinkAnnotation.Url
typealias ClickableLink = LinkAnnotation.Clickable

fun UrlLink(url: String, listener: LinkInteractionListener?): LinkAnnotation.Url = LinkAnnotation.Url(url, null, listener)

fun ClickableLink(tag: String, listener: LinkInteractionListener?): LinkAnnotation.Clickable =
    LinkAnnotation.Clickable(tag, null, listener)

val LinkAnnotation.Url.listener: LinkInteractionListener? get() = linkInteractionListener

val LinkAnnotation.Clickable.listener: LinkInteractionListener? get() = linkInteractionListener
