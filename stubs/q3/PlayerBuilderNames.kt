// Library names and stand-ins: Media3's ExoPlayer.Builder as app.di.ServiceLocator.createPlayer calls it in
// compiled form. d_2(context, 1) the renderers-factory supplier (DefaultRenderersFactory); n_2(context, renderers,
// sources) the builder (c setTrackSelector, b setLoadControl, a build); l_2(context) a DefaultTrackSelector holder
// (c: a flag that the compiled code sets, kept as given); k_2(allocator) the DefaultLoadControl with the buffer
// durations that createPlayer checks (min/max 50 s, 1 s to start, 2 s after a rebuffer), k_2.a its
// assertGreaterOrEqual (value >= other, else IllegalArgumentException).
package q3

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.google.common.base.Supplier

class d_2(private val context: Context, @JvmField val kind: Int) : Supplier<Any?> {
    override fun get(): Any? = DefaultRenderersFactory(context)
}

class l_2(context: Context) {
    val selector = DefaultTrackSelector(context)
    @JvmField var c = false
}

class k_2(allocator: DefaultAllocator) {
    val control: DefaultLoadControl = DefaultLoadControl.Builder()
        .setAllocator(allocator)
        .setBufferDurationsMs(50000, 50000, 1000, 2000)
        .build()

    companion object {
        @JvmStatic fun a(value: Int, name: String, otherName: String, other: Int) {
            require(value >= other) { "$name cannot be less than $otherName" }
        }
    }
}

class n_2(context: Context, renderers: Supplier<*>, sources: Supplier<*>) {
    private val builder = ExoPlayer.Builder(context, renderers.get() as RenderersFactory, sources.get() as MediaSource.Factory)

    fun c(trackSelector: l_2): n_2 = apply { builder.setTrackSelector(trackSelector.selector) }

    fun b(loadControl: k_2): n_2 = apply { builder.setLoadControl(loadControl.control) }

    fun a(): ExoPlayer = builder.build()
}
