package profile

/** The unit system under the name that the guide's Kotlin callers import. */
typealias UnitSystem = units.UnitSystem
