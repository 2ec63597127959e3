package config

// The test-solution registry's models under the names that the registry's callers import.
typealias BaseCaseFilter = configbase.BaseCaseFilter
typealias BaseConfigLoader = configbase.BaseConfigLoader
typealias BaseValueProvider = configbase.BaseValueProvider
