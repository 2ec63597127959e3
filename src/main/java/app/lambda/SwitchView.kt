package app.lambda

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import app.settings2.CounterHolder

/**
 * The settings row's on/off switch (switch_settings_item's switch_view): setChecked shows the state, with or
 * without its slide, and the row's listener holder stays with the view that it was bound to; the user's toggle
 * goes to it.
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {

    var switchListener: CounterHolder? = null
        private set

    override fun performClick(): Boolean {
        val handled = super.performClick()
        switchListener?.onSwitchChanged(isChecked)
        return handled
    }

    fun setChecked(on: Boolean, animate: Boolean) {
        isChecked = on
        if (!animate) jumpDrawablesToCurrentState()
    }

    fun setSwitchListener(listener: CounterHolder) {
        switchListener = listener
    }
}
