// Stand-ins for androidx.core's ContentInfoCompat internals merged into app.compat.TaggedHolder (kind 1) and used by
// app.widget.DragAndDropHelper: ContentBuilder is its BuilderCompat (ContentInfoBuilder is the name TaggedHolder
// implements), ContentInfoHelper the API 31 builder calls, EventStore the built content (compat: what it wraps).
// Dispatcher and ProgressModifierLambda stand in for WindowInsetsControllerCompat's Impl30 / Impl20 (TaggedHolder
// kind 2): the view or window-insets controller they act on.
package app.animation

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController

interface ContentBuilder {
    fun setUri(uri: Uri)
    fun setFlags(flags: Int)
    fun setExtras(bundle: Bundle?)
    fun build(): EventStore
}

typealias ContentInfoBuilder = ContentBuilder

class EventStore(@JvmField val compat: Any)

object ContentInfoHelper {
    @JvmStatic fun createBuilder(data: ClipData?, source: Int): ContentInfo.Builder = ContentInfo.Builder(data!!, source)
    @JvmStatic fun setBuilderUri(builder: ContentInfo.Builder, uri: Uri) { builder.setLinkUri(uri) }
    @JvmStatic fun setBuilderFlags(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }
    @JvmStatic fun setBuilderExtras(builder: ContentInfo.Builder, extras: Bundle?) { builder.setExtras(extras) }
}

class Dispatcher(@JvmField var view: View?) {
    @JvmField var controller: WindowInsetsController? = null
}

class ProgressModifierLambda(@JvmField val view: View)
