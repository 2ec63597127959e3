// Library name: a compiled string concatenation (StringBuilder appends) under textjoin.TextJoin.append
// (profile's app.avatar.ActionRunner kind 7: the shared picture's file name), as runtime.TextJoin.join.
package textjoin

object TextJoin {
    @JvmStatic fun append(vararg parts: Any?): String = parts.joinToString("")
}
