package api

/** The SDK module's API, bound to ModuleApiImpl in registry.ServiceBindings. */
interface ModuleApi
