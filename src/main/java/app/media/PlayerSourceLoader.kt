/*
 * Coroutine body that hands video sources to the held player and rotates preview bitmaps. Each run
 * sets the player's media and prepares it, recycles the bitmap in bitmap, moves previous into
 * bitmap, clears previous and sets loading. When autoPlay is off and mode is StaticPreview, it
 * also launches a background task on the IO scheduler that receives pending and previous. An empty
 * source or empty list ends the run before any of this happens.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import M0.getValue
import M0.setValue
import coroutines.TaskBuilders
import coroutinesupport.SuspendLambdaBase
import loaders.BackgroundLoadTask
import loadmode.LoadMode
import schedulers.IoScheduler
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

// Kind 0 loads a single source, kind 1 a list of sources.
class PlayerSourceLoader : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * create and invokeSuspend cast payload according to kind, so kind and payload type must stay
     * matched.
     */
    val kind: Int
    val payload: Any?
    val context: Context
    val host: VideoPlayerHolder
    val autoPlay: Boolean
    val mode: LoadMode
    val scope: CoroutineScope
    /**
     * bitmap and previous are handled as a pair: each run moves previous into bitmap and leaves
     * previous null.
     */
    val bitmap: MutableState<Any?>
    val previous: MutableState<Any?>
    val loading: MutableState<Any?>
    val pending: MutableState<Any?>

    constructor(
        source: VideoSource,
        context: Context,
        host: VideoPlayerHolder,
        autoPlay: Boolean,
        mode: LoadMode,
        scope: CoroutineScope,
        bitmap: MutableState<Any?>,
        previous: MutableState<Any?>,
        loading: MutableState<Any?>,
        pending: MutableState<Any?>,
        completion: kotlin.Any,
    ) : super(2, completion) {
        this.kind = 0
        this.payload = source
        this.context = context
        this.host = host
        this.autoPlay = autoPlay
        this.mode = mode
        this.scope = scope
        this.bitmap = bitmap
        this.previous = previous
        this.loading = loading
        this.pending = pending
    }

    constructor(
        sources: List<*>,
        host: VideoPlayerHolder,
        autoPlay: Boolean,
        mode: LoadMode,
        scope: CoroutineScope,
        context: Context,
        bitmap: MutableState<Any?>,
        previous: MutableState<Any?>,
        loading: MutableState<Any?>,
        pending: MutableState<Any?>,
        completion: kotlin.Any,
    ) : super(2, completion) {
        this.kind = 1
        this.payload = sources
        this.host = host
        this.autoPlay = autoPlay
        this.mode = mode
        this.scope = scope
        this.context = context
        this.bitmap = bitmap
        this.previous = previous
        this.loading = loading
        this.pending = pending
    }

    /**
     * Builds a fresh instance with the same captured values, bound to the new completion. The
     * value argument is not used.
     */
    override fun create(value: Any?, completion: kotlin.Any): kotlin.Any {
        when (kind) {
            0 -> {
                val source = payload as VideoSource
                return PlayerSourceLoader(
                    source, context, host, autoPlay, mode, scope, bitmap, previous, loading, pending, completion,
                )
            }

            else -> {
                val sources = payload as List<*>
                return PlayerSourceLoader(
                    sources, host, autoPlay, mode, scope, context, bitmap, previous, loading, pending, completion,
                )
            }
        }
    }

    /**
     * Every call goes through create, so each run works on its own instance. Both branches do the
     * same thing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope?
        val completion = p2 as kotlin.Any
        when (kind) {
            0 -> return (create(coroutineScope, completion) as PlayerSourceLoader).invokeSuspend(Unit)
            else -> return (create(coroutineScope, completion) as PlayerSourceLoader).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                android.support.v4.media.session.a_2.B(result)
                val source = payload as VideoSource
                // An empty source returns before the player, the bitmaps or the loading flag are
                // touched.
                if (source.isEmpty()) return Unit

                val mediaSource = source.toMediaSource(context)
                val player = host.player
                player.verifyThread()
                // The player receives a one-element list holding only this source's media source.
                val list = Collections.singletonList(mediaSource)
                player.verifyThread()
                player.verifyThread()
                // -9223372036854775807L marks an unset start position
                player.setMediaSourcesInternal(-1, -9223372036854775807L, list, true)
                player.prepare()
                // The current bitmap is recycled before bitmap is overwritten with previous's
                // value.
                val oldBitmap = bitmap.getValue() as Bitmap?
                oldBitmap?.recycle()
                bitmap.setValue(previous.getValue() as Bitmap?)
                previous.setValue(null)
                // loading is only ever set to true in this class.
                loading.setValue(true)

                // Background loading runs only with autoPlay off and mode equal to StaticPreview.
                // With autoPlay on, or any other mode, the run ends after preparing.
                if (!autoPlay && mode == StaticPreview.INSTANCE) {
                    TaskBuilders.launch(
                        scope, IoScheduler.INSTANCE, null,
                        BackgroundLoadTask(payload as VideoSource, context, pending, previous, null, 5), 2,
                    )
                }
                return Unit
            }

            else -> {
                android.support.v4.media.session.a_2.B(result)
                val sources = payload as List<*>
                // An empty list returns early, but a list whose entries are all empty still
                // reaches the player as an empty media list.
                if (sources.isEmpty()) return Unit

                // Empty entries are dropped and order is kept: [a, empty, c] yields media sources
                // for a and c. An element that is not a VideoSource throws ClassCastException
                // here.
                val mediaSourceList = (sources as List<VideoSource>).mapNotNull {
                    if (it.isEmpty()) null else it.toMediaSource(context)
                }
                val player = host.player
                player.verifyThread()
                player.verifyThread()
                player.setMediaSourcesInternal(-1, -9223372036854775807L, mediaSourceList, true)
                player.prepare()
                val oldBitmap = bitmap.getValue() as Bitmap?
                oldBitmap?.recycle()
                bitmap.setValue(previous.getValue() as Bitmap?)
                previous.setValue(null)
                loading.setValue(true)

                // Same condition as kind 0. The background task receives the full list, empty
                // entries included.
                if (!autoPlay && mode == StaticPreview.INSTANCE) {
                    TaskBuilders.launch(
                        scope, IoScheduler.INSTANCE, null,
                        BackgroundLoadTask(payload as List<*>, context, pending, previous, null, 6), 2,
                    )
                }
                return Unit
            }
        }
    }
}
