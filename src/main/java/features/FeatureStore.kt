package features

/** The SDK's sync settings: how long forced and periodic syncs wait after the last one. */
interface FeatureStore {
    fun forcedIntervalSeconds(): Long

    fun periodicIntervalSeconds(): Long
}
