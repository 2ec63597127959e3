/*
 * Adds or reads suppressed exceptions through the reflective Methods found by SuppressionMethods,
 * so callers still work where Throwable lacks them. In that case adding does nothing and reading
 * returns an empty list.
 */
package app.math

import java.lang.reflect.Method

public open class SuppressionHelper {
    public constructor()

    public constructor(variant: Int)

    public open fun addSuppressed(
        cause: Throwable,
        exception: Throwable) {
        var method: Method? = SuppressionMethods.addSuppressedMethod
        if (method != null) {
            method.invoke(cause, exception)
        }
    }
    public open fun getSuppressed(
        exception: Throwable): List<Throwable> {

        var method: Method? = SuppressionMethods.getSuppressedMethod
        if (method != null) {
            // getSuppressed takes no arguments, hence the empty argument array.
            val obj = method.invoke(exception, *arrayOfNulls<Any>(0))
            if (obj != null) {
                 return (obj as Array<Throwable>).asList()
            }
        }
        return emptyList()
    }
}
