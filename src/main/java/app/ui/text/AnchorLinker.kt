package app.ui.text

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText

/**
 * Merged holder; its constructor tells the job: a chart's context and the container that the
 * chart is added to (the profile's weight chart), or the text field that an input connection is
 * made for ([view]), or the user attributes that RemoteConfigReader.setAttribute hands to the
 * test-solution SDK's attribute store ([config]): [attributes] holds them by type.
 */
class AnchorLinker {
    @JvmField
    var context: Any? = null

    @JvmField
    var container: Any? = null

    @JvmField
    var view: Any? = null

    /** The chart that the profile's chart holder adds to [container] (ProfileChartViewHolder keeps it here). */
    @JvmField
    var chart: Any? = null

    constructor(context: Context, container: ViewGroup) {
        this.context = context
        this.container = container
    }

    /** The string, number and boolean attributes (s.b, s.c, s.d) for [config]. */
    @JvmField
    var attributes: Any? = null

    @JvmField
    var config: Any? = null

    constructor(editText: EditText) {
        this.view = editText
    }

    /** The attribute update: [AnchorLinker] (config) in AttributeLinker.kt makes one. */
    constructor(config: Any?, attributes: Any?) {
        this.config = config
        this.attributes = attributes
    }
}
