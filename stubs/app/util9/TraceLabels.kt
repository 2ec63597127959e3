// Library name: androidx.tracing's section-label cut (Trace.truncatedTraceSectionLabel): a label is cut to the 127
// characters that Trace.beginSection takes.
package app.util9

object TraceLabels {
    @JvmStatic
    fun of(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
