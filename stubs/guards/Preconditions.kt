// Stand-in: Guava's Preconditions.checkArgument(expression, template, value) (Guava is not on the class path),
// in the argument order that compiled code passes them.
package guards

object Preconditions {
    @JvmStatic fun checkArgument(template: String, value: Long, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(template.replace("%s", value.toString()))
    }
}
