package Ua

import android.content.Context
import android.media.AudioManager
import androidx.media3.common.util.ConditionVariable
import app.util8.AppHelpers

/**
 * AppHelpers.getAudioManager's background step (kind 20): fetches the AudioManager on the background
 * executor, keeps it in AppHelpers.audioManager and opens the condition that the caller waits on.
 */
class AudioManagerFetch(val kind: Int, val context: Context, val latch: ConditionVariable) : Runnable {
    override fun run() {
        AppHelpers.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        latch.open()
    }
}
