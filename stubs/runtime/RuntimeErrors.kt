// Library name: the Kotlin standard library's error(message) (an IllegalStateException) as compiled Compose code builds it, under runtime.RuntimeErrors.
package runtime

object RuntimeErrors {
    fun illegalState(message: String): IllegalStateException = IllegalStateException(message)
}
