package app.config

/** The test-solution SDK's key names under which the session binder stores the network key and the SDK key. */
interface ConfigKeyH {
    fun primaryValue(): String

    fun secondaryValue(): String
}

/** The SDK's session scope component, which the session binder hands on with its config (no member is called). */
interface ConfigKeyB

/** The session binder's name for the SDK's value provider. */
typealias BaseValueProvider = configbase.BaseValueProvider
