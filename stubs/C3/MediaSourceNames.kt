// Library names: Media3's MediaSource.Factory, and C3.t(value, kind) a Guava Supplier
// of a ready value (kind 2: the media source factory that app.di.ServiceLocator.createPlayer hands the player builder).
package C3

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.common.base.Supplier

class t(private val value: Any?, @JvmField val kind: Int) : Supplier<Any?> {
    override fun get(): Any? = value
}

/** h = DefaultMediaSourceFactory.setLoadErrorHandlingPolicy (app.di.ProviderFactory kind 2, `import C3.h`). */
fun DefaultMediaSourceFactory.h(policy: androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy): DefaultMediaSourceFactory = setLoadErrorHandlingPolicy(policy)
