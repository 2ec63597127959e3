package registry

/** Makes the SDK's module; kind tells which (one kind, 1, is registered). */
class ModuleFactory(val kind: Int)
