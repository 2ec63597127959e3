// Library name: the string concatenation that compiled code outlines into a helper:
// prefixed(value, prefix) = prefix followed by the value.
package concat

object StringConcat {
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value
}
