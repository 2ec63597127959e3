package modules

/** The SDK module's adapter (registry.AdapterRegistry). */
class ModuleAdapter
