// Stands in for compose-foundation's internal ComposeInputMethodManager (the text field's view and the system
// InputMethodManager) as app.ui.text.SuspendActionLambda kind 0 starts stylus handwriting through it; nothing in the app
// makes one.
package app.ui.text

import android.view.View
import android.view.inputmethod.InputMethodManager

class TextInputConnection(val host: View) {
    fun inputMethod(): InputMethodManager = host.context.getSystemService(InputMethodManager::class.java)!!
}
