// Stand-ins for compose-foundation's internal text-classifier types as its copy app.ui.selection.TextClassifierSession and
// TextActionCoroutine kind 0 use them: the widget type a session is made for, and a classification kept with the text
// and the (packed) range it was made for. Nothing in the app makes one.
package app.ui.selection

import android.view.textclassifier.TextClassification

enum class WidgetType { EditText, TextView }

class SelectionResult(val text: CharSequence, val range: Long, val result: TextClassification)
