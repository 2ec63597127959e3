// Stand-in for Glide's RegistryFactory.createAndInitRegistry (private): the served Glide builds and keeps its own
// registry, which is the answer (the modules were registered with it when Glide was built).
package registry

object RegistrySetup {
    @JvmStatic fun createRegistry(glide: com.bumptech.glide.Glide, modules: List<*>): com.bumptech.glide.Registry = glide.registry
}
