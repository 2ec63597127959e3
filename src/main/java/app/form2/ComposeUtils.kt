package app.form2

/** Shared helpers of the compiled screens. */
object ComposeUtils {
    /** a + b, throwing ArithmeticException on Int overflow. */
    @JvmStatic fun checkedAdd(a: Int, b: Int): Int = Math.addExact(a, b)
}
