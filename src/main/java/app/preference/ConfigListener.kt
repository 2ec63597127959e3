package app.preference

import com.airbnb.lottie.value.Keyframe


/**
 * A keyframe source of one animated value (FloatPreference holds one keyframe, AnalyticsBridge none).
 * updateValue: true when the progress is the one cached before (else caches it); isNotAnimating:
 * whether the value changes at this progress; getHolder: the current keyframe; getStart/getEnd: its
 * progress range.
 */
interface ConfigListener {
    fun updateValue(value: Float): Boolean
    fun isEmpty(): Boolean
    fun getHolder(): Keyframe<*>
    fun isNotAnimating(f: Float): Boolean
    fun getStart(): Float
    fun getEnd(): Float
}
