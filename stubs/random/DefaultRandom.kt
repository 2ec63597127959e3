// Library name: Kotlin's default random on the JVM (Random.Default over ThreadLocalRandom) as compiled code reaches its
// java.util.Random: instance.generator().
package random

object DefaultRandom {
    val instance: DefaultRandom get() = this

    fun generator(): java.util.Random = java.util.concurrent.ThreadLocalRandom.current()
}
