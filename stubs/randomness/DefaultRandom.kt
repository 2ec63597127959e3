// Library name: Kotlin's default random generator (kotlin.random.Random.Default) under the name that compiled code uses.
package randomness

import kotlin.random.Random

object DefaultRandom {
    @JvmField
    val instance: Random = Random.Default
}
