package app.lambda

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * The workout music page's on/off switches (WorkoutMusicBinding's sound switch and music switch; BooleanCallback shows the
 * settings' state on them). A tap asks the intercept listener, when one is set, whether the new state may be taken (it
 * answers through the callback); a taken state goes to the toggle listener. setChecked(checked, animate) shows a state
 * without telling the listeners, with or without its slide.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {

    private var toggleListener: ((Boolean) -> Unit)? = null
    private var interceptListener: ((Boolean, (Boolean) -> Unit) -> Unit)? = null
    private var settingQuietly = false

    fun setToggleListener(listener: (Boolean) -> Unit) {
        toggleListener = listener
    }

    fun setToggleInterceptListener(listener: (Boolean, (Boolean) -> Unit) -> Unit) {
        interceptListener = listener
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        settingQuietly = true
        isChecked = checked
        settingQuietly = false
        if (!animate) jumpDrawablesToCurrentState()
    }

    override fun toggle() {
        if (settingQuietly) return super.toggle()
        val requested = !isChecked
        val intercept = interceptListener
        if (intercept == null) {
            take(requested)
        } else {
            intercept(requested) { allowed -> if (allowed) take(requested) }
        }
    }

    private fun take(checked: Boolean) {
        setChecked(checked, true)
        toggleListener?.invoke(checked)
    }
}

/** Told when a switch's state changes (ValueHolder as the music page's switch listener). */
interface SwitchListener {
    fun onCheckedChanged(checked: Boolean, button: SwitchButton)
}
