// Stands in for Compose foundation's internal precondition helper (p0.a_2.c: throwIllegalStateException) that
// app.compose.LambdaDispatcher2's bring-into-view copy calls.
package p0

object a_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
