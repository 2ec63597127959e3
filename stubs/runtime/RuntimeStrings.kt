// Library name: a compiled string builder start under runtime.RuntimeStrings: builderOf(prefix) = StringBuilder(prefix).
package runtime

object RuntimeStrings {
    @JvmStatic
    fun builderOf(prefix: String): StringBuilder = StringBuilder(prefix)
}
