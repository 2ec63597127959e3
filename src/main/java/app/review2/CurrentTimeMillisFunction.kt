/*
 * Supplies the current wall-clock time in milliseconds as a () -> Long.
 */
package app.review2

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
