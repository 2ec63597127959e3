package app.activities4

import android.text.Editable
import android.text.TextWatcher

/**
 * The edit dialog's amount watcher (ActivitiesEditDetailDialog: ContinuationForPostBody(this, 1)): a live preview of the
 * calories, the typed amount times the dialog's rate (0 for empty or non-numeric text), as the add dialog's amount field
 * shows it.
 */
class ContinuationForPostBody(private val dialog: ActivitiesEditDetailDialog, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val amount = s?.toString()?.toIntOrNull() ?: 0
        dialog.binding?.mmText?.text = (dialog.unitValue * amount).toString()
    }
}
