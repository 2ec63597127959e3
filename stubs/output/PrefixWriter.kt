// Stand-in for kotlinx-serialization-json's internal printQuoted (StringOps): appends value as a JSON string
// literal, quotes around it and `"`, `\` and control characters escaped (layout.DispatchFunction1 kind 7, the
// copy of JsonObject.toString's entry printer).
package output

object PrefixWriter {
    fun appendQuoted(value: String, out: StringBuilder) {
        out.append('"')
        for (c in value) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c == '\b' -> out.append("\\b")
                c == '\u000C' -> out.append("\\f")
                c < ' ' -> out.append("\\u").append(String.format("%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}
