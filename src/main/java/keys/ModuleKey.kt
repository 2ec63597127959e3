package keys

/** Keys under which the SDK's module factories are registered (registry.ModuleRegistry). */
enum class ModuleKey {
    DEFAULT
}
