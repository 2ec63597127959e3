// Library names: the trace-section label as androidx.tracing passes it to android.os.Trace (at most 127 characters);
// androidx.core's bundleOf.
package utils

object KtxHelpers {
    @JvmStatic fun traceTag(label: String): String = if (label.length <= 127) label else label.substring(0, 127)

    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*pairs)
}
