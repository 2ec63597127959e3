package configbase

import storage.Storage

/**
 * A model of the test-solution registry that reads the stored config values.
 */
abstract class BaseValueProvider {
    abstract fun scheduleInit()

    abstract fun createDefaults(): Storage

    abstract fun readValue(key: String, type: ValueType): Any?
}
