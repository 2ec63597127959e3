package app.ui.text

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText

/**
 * Merged holder; its constructor tells the job: a chart's context and the container that the
 * chart is added to (the profile's weight chart), or the text field that an input connection is
 * made for ([view]).
 */
class AnchorLinker {
    @JvmField
    var context: Any? = null

    @JvmField
    var container: Any? = null

    @JvmField
    var view: Any? = null

    constructor(context: Context, container: ViewGroup) {
        this.context = context
        this.container = container
    }

    constructor(editText: EditText) {
        this.view = editText
    }
}
