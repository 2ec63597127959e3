/*
 * Serves one of two roles, chosen by constructor. It is either a Float property delegate over
 * WsUserInfoStore preferences keyed by a String, or a ConfigListener over the first Keyframe of a
 * list. Each method casts source to the form its role needs.
 */
package app.preference

import app.achievement.WsUserInfoStore
import com.airbnb.lottie.value.Keyframe
import kotlin.reflect.KProperty

class FloatPreference : ConfigListener {
    // Holds either the preference key or a single Bitmap2, depending on the constructor used.
    val source: Any
    /**
     * In the key role, this is the default that getValue returns when the key is absent. In the
     * listener role, it is the last value stored by updateValue, starting at -1.
     */
    var value: Float = -1f

    constructor(value: Float, key: String) {
        source = key
        this.value = value
    }

    constructor(list: List<*>) {
        value = -1f
        source = list[0] as Keyframe<*>
    }

    operator fun getValue(thisRef: WsUserInfoStore, property: KProperty<*>): Float {
        val prefs = thisRef.getPrefs()
        val key = source as String
        val default = value
        return prefs.getPreferences().getFloat(key, default)
    }

    operator fun setValue(thisRef: WsUserInfoStore, property: KProperty<*>, value: Float) {
        thisRef.getPrefs().putFloat2(value, source as String)
    }

    override fun updateValue(value: Float): Boolean {
        // Returns true when the value is unchanged. For example, from 0.5, updateValue(0.7) stores
        // 0.7 and returns false.
        if (this.value == value) return true
        this.value = value
        return false
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun getHolder(): Keyframe<*> {
        return source as Keyframe<*>
    }

    override fun isNotAnimating(f: Float): Boolean {
        return !(source as Keyframe<*>).isStatic()
    }

    override fun getStart(): Float {
        return (source as Keyframe<*>).getStartProgress()
    }

    override fun getEnd(): Float {
        return (source as Keyframe<*>).getEndProgress()
    }
}
