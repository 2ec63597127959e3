package app.util

/** A mutable Int held by reference (app.math.StepMath's zeroBox; Kotlin's IntRef as compiled code names it). */
class IntBox(@JvmField var value: Int)
