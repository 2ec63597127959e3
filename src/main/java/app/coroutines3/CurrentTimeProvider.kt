/*
 * Supplies wall-clock milliseconds as a () -> Long function, with one shared instance in
 * CURRENT_TIME.
 */
package app.coroutines3

class CurrentTimeProvider() : () -> Long {
    override operator fun invoke(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val CURRENT_TIME = CurrentTimeProvider()
    }
}
