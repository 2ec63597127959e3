// Stand-in for a library service that TaskDispatcher kind 20 starts once the audio manager is stored.
package common

fun interface ServiceInitializer {
    fun start()
}
