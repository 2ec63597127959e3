/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods once, when the object is
 * first used. Each is kept in a nullable field that stays null when the runtime lacks that method.
 */
package app.math

import java.lang.reflect.Method

object SuppressionMethods {

    @JvmField
    val addSuppressedMethod: Method?

    @JvmField
    val getSuppressedMethod: Method?

    init {
        // methods lists public members, including inherited ones.
        val methods = Throwable::class.java.methods
        var addMethod: Method? = null
        var n = methods.size
        var i: Int = 0
        while (i < n) {
            var currentMethod = methods[i]
            if (currentMethod.name == "addSuppressed") {
                var paramTypes = currentMethod.parameterTypes
                var singleParam = if (paramTypes.size == 1) paramTypes[0] else null
                // Only an overload taking exactly one Throwable qualifies, whereas getSuppressed
                // below is matched by name alone.
                if (singleParam == Throwable::class.java) {
                    addMethod = currentMethod
                    break
                }
            }
            i += 1
        }
        this.addSuppressedMethod = addMethod
        var getMethod: Method? = null
        var allMethods = methods
        var length = methods.size
        var j: Int = 0
        while (j < length) {
            var method = allMethods[j]
            if (method.name == "getSuppressed") {
                getMethod = method
                break
            }
            j += 1
        }
        this.getSuppressedMethod = getMethod
    }

}
