package configbase

import tsmodel.ConfigValue

/**
 * A model of the test-solution registry that loads the test-solution config.
 */
abstract class BaseConfigLoader {
    abstract fun loadTsConfig(): ConfigValue
}
