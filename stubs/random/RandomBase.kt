// Stands in for Kotlin's internal kotlin.random.AbstractPlatformRandom (a kotlin.random.Random over a
// java.util.Random), which evtavia.EvtaViaSource extends under this name; the Int is the merged-class id.
package random

abstract class RandomBase(@Suppress("UNUSED_PARAMETER") variant: Int) : kotlin.random.Random() {
    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()

    override fun nextBoolean(): Boolean = random.nextBoolean()

    override fun nextDouble(): Double = random.nextDouble()

    override fun nextFloat(): Float = random.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { random.nextBytes(it) }
}
