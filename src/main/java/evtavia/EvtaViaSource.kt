package evtavia

import random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class EvtaViaSource() : RandomBase(0) {
    /**
     * Each read returns the calling thread's generator, so do not hand it to another thread.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(startInclusive: Int, endExclusive: Int): Int =
        ThreadLocalRandom.current()
            .nextInt(startInclusive, endExclusive)

    // The argument is ignored; this behaves like the no-argument constructor.
    constructor(variant: Int) : this()
}
