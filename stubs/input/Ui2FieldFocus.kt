// Library name: FocusRequester (androidx.compose.ui.focus); update(requester)
// asks for the focus (requestFocus).
package input

import androidx.compose.ui.focus.FocusRequester

fun FocusRequester.Companion.update(requester: FocusRequester) {
    requester.requestFocus()
}
