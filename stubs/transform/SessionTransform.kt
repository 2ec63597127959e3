// Stand-in for a library's session update function: the new session from the current one.
package transform

fun interface SessionTransform {
    fun transform(session: Any?): Any?
}
