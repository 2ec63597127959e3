package registry

import modules.ModuleInterceptor

/** The SDK's request interceptors, in the order they were registered. */
object InterceptorRegistry {
    val interceptors: MutableList<ModuleInterceptor> = ArrayList()
}
