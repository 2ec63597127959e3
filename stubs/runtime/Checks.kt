// Library name: Kotlin's runtime null and equality checks (kotlin.jvm.internal.Intrinsics) under the name the Java
// code calls them by (SubscribePrivacyView, IssueEtMeta).
package runtime

object Checks {
    @JvmStatic
    fun checkParameterNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun checkValueNotNull(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun valuesEqual(first: Any?, second: Any?): Boolean = first == second
}
