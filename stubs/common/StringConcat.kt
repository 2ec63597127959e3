// Library name: the string concatenation that compiled code outlines into a helper (join(parts...): the parts in order,
// null as "null", as Java's concatenation writes it) (app.review.RateAlertClickListener).
package common

object StringConcat {
    @JvmStatic
    fun join(vararg parts: String?): String = parts.joinToString("") { it.toString() }
}
