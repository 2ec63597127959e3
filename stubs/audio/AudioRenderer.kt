// Stands in for Media3's MediaCodecAudioRenderer internals as app.workout.review.ValueHolder's audio-sink listener reads them: the
// renderer's event dispatcher (app.util7.Anchor: handler first, listener second), and AudioEventTask, the runnable it posts
// (kind 1: the listener hears the audio sink's error).
package audio

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import app.util7.Anchor

class AudioRenderer(@JvmField val eventDispatcher: Anchor)

class AudioEventTask(private val dispatcher: Anchor, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
        (dispatcher.listener as AudioRendererEventListener?)?.onAudioSinkError(error)
    }
}
