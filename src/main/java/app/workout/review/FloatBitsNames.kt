package app.workout.review

/** Java's Float.intBitsToFloat as ShapeRenderer calls it on Kotlin's Float (Kotlin's name is Float.fromBits). */
fun Float.Companion.intBitsToFloat(bits: Int): Float = Float.fromBits(bits)
