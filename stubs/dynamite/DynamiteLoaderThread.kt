// Stand-in for Play services' dynamite loader thread (internal): a daemon thread that only waits, so that a class loader
// can be set on it and read from it.
package dynamite

class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name) {
    init {
        isDaemon = true
    }

    override fun run() {
        synchronized(this) {
            while (true) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
