package registry

import keys.ModuleKey

/** The SDK's module factories by key: the application's start registers them here, the SDK reads them. */
object ModuleRegistry {
    val factories: MutableMap<ModuleKey, ModuleFactory> = HashMap()
}
