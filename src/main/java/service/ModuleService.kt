package service

/** The SDK module's service, bound to ModuleServiceImpl in registry.ServiceBindings. */
interface ModuleService
