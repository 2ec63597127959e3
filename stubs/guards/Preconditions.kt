// Guava's Preconditions.checkArgument(expression, template, value) under the name and argument order
// that compiled code calls it with: hands on to the real Guava class.
package guards

object Preconditions {
    @JvmStatic fun checkArgument(template: String, value: Long, expression: Boolean) =
        com.google.common.base.Preconditions.checkArgument(expression, template, value)
}
