package base

/** The SDK bootstrap's name for the registry's component base. */
typealias ModelBaseInitializer = module.ModuleInitializer
