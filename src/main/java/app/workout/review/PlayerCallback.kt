/*
 * Implements several single-method callback interfaces in one class and chooses the behaviour of
 * each by kind. apply ignores kind. c reacts only when its argument is true. invoke with two
 * arguments handles kind 9, and invoke with one argument handles kinds 8 and 10. Other kinds of
 * invoke only cast their argument.
 */
package app.workout.review

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import h3.E
import h3.w
import widget.ToggleInterceptor
import widget.ToggleSwitch

class PlayerCallback(
    val kind: Int,
) : ToggleInterceptor, com.google.common.base.Function<Any?, Any?>, androidx.media3.common.util.ListenerSet.Event<Any>, androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>, J6.p_2 {

    /**
     * The player is not kept; this constructor only fixes kind at 9.
     */
    constructor(player: androidx.media3.exoplayer.ExoPlayer) : this(9)

    /**
     * Builds a DefaultAnalyticsCollector from the argument for every kind, and throws
     * ClassCastException unless the argument is a Clock.
     */
    override fun apply(value: Any?): Any =
        androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector(value as androidx.media3.common.util.Clock)

    /**
     * Every branch does nothing when the argument is false. Kinds 14, 15 and the rest each set a
     * different q6.n_2 flag.
     */
    override fun c(initialized: Boolean) {
        when (kind) {
            12 -> if (initialized && q6.C_2.c()) {
                J6.s.a(A3.d_2(25), com.facebook.internal.FeatureManager.Feature.CrashReport)
                J6.s.a(A3.d_2(26), com.facebook.internal.FeatureManager.Feature.ErrorReport)
                J6.s.a(A3.d_2(27), com.facebook.internal.FeatureManager.Feature.AnrReport)
            }
            13 -> if (initialized && !O6.a_2.b(r6.l_2::class.java)) {
                try {
                    val scope = r6.k_2()
                    J6.y_2.e.add(scope)
                    J6.y_2.d()
                } catch (t: Throwable) {
                    // Any throwable from the kind-13 setup goes to O6.a_2.a instead of
                    // propagating.
                    O6.a_2.a(t, r6.l_2::class.java)
                }
            }
            14 -> if (initialized) q6.n_2.l = true
            15 -> if (initialized) q6.n_2.m = true
            else -> if (initialized) q6.n_2.n = true
        }
    }

    /**
     * Allows every toggle, whatever its arguments.
     */
    override fun shouldToggle(initialized: Boolean, minLatency: ToggleSwitch): Boolean = true

    override fun invoke(value: Any, error: androidx.media3.common.FlagSet) {
        when (kind) {
            // Wraps the FlagSet in Player.Events and hands it to the listener's C. Other kinds
            // only cast the value, which throws if it is not an AnalyticsListener.
            9 -> (value as androidx.media3.common.Player.Listener).C(androidx.media3.common.Player.Events(error))
            else -> value as androidx.media3.exoplayer.analytics.AnalyticsListener?
        }
    }

    override fun invoke(value: Any) {
        when (kind) {
            8 -> {
                // Kind 8 reports a release timeout to the listener as an unexpected playback error
                // with code 1003.
                val timeoutError = ExoPlaybackException.createForUnexpected(
                    ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE),
                    1003,
                )
                (value as androidx.media3.common.Player.Listener).E(timeoutError)
            }
            10 -> (value as androidx.media3.common.Player.Listener).w()
            else -> value as androidx.media3.exoplayer.analytics.AnalyticsListener
        }
    }
}
