// Library name: medialog.MediaLog.error is Media3's Log.e under the audio renderer's tag, as the audio-sink error handler
// merged into app.workout.review.ValueHolder logs.
package medialog

object MediaLog {
    @JvmStatic
    fun error(message: String, error: Throwable?) = androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", message, error)
}
