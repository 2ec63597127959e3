package media

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy

/**
 * The media source factory's load-error policy (app.di.ProviderFactory kind 2 hands it to the
 * DefaultMediaSourceFactory): a failed load of a video, or of its cached copy, is retried up to
 * [minimumLoadableRetryCount] times before the player reports the error. (The call
 * site tells only the number.)
 */
class MediaCallbacks(minimumLoadableRetryCount: Int) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount)
