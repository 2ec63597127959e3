// Library name: Glide's GlideTrace tag truncation (a trace section name of at most 127 characters).
package tracing

object TraceTags {
    @JvmStatic fun shorten(tag: String): String = if (tag.length <= 127) tag else tag.substring(0, 127)
}
