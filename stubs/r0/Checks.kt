// Library name: Compose's argument check (throwIllegalArgumentException) under the short name r0.a_2.a(message).
package r0

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
