// Stands in for Material's package-private TextInputLayout end-icon delegates (ClearTextEndIconDelegate,
// DropdownMenuEndIconDelegate) as DispatchRunnable kinds 8 and 9 touch them.
package app.textfield

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/** The clear-text icon: shown or hidden on the layout's end icon. */
class ClearIconDelegate(@JvmField val layout: TextInputLayout?) {
    @JvmField var iconVisible: Boolean = false

    fun setIconVisible(visible: Boolean) {
        iconVisible = visible
        layout?.isEndIconVisible = visible
    }
}

/** The dropdown arrow of an exposed dropdown menu: up while the popup shows. */
class DropdownIconDelegate(@JvmField val autoCompleteView: AutoCompleteTextView) {
    @JvmField var wasPopupShowing: Boolean = false
    @JvmField var arrowUp: Boolean = false

    fun updateArrow(popupShowing: Boolean) {
        arrowUp = popupShowing
    }
}

/** ClearTextEndIconDelegate's click target: the edit text it clears, then the icon state refreshed. */
class ClearableInput(@JvmField val input: android.widget.EditText?, private val refresh: () -> Unit = {}) {
    fun onCleared() = refresh()
}

/** PasswordToggleEndIconDelegate's click target: the edit text whose password mask it toggles, then the icon refreshed. */
class PasswordToggle(@JvmField val textView: android.widget.EditText?, private val refresh: () -> Unit = {}) {
    fun onToggled() = refresh()
}

/** DropdownMenuEndIconDelegate's click target: the exposed dropdown's list shown, or hidden while it shows, then the arrow refreshed. */
class TappableItem(@JvmField val autoCompleteView: AutoCompleteTextView?, private val refresh: () -> Unit = {}) {
    fun onTap() {
        autoCompleteView?.let { if (it.isPopupShowing) it.dismissDropDown() else it.showDropDown() }
        refresh()
    }
}
