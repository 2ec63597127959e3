package modules

/** The SDK's module providers: the startup runner runs one selection task for each. */
object ModuleProviders {
    val providers: MutableList<Any> = ArrayList()
}
