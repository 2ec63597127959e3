// Library name: a compiled string template (the StringBuilder appends of "a${b}c") under runtime.TextJoin.join.
package runtime

object TextJoin {
    @JvmStatic fun join(vararg parts: Any?): String = parts.joinToString("")
}
