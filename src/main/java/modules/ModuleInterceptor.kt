package modules

/** The SDK module's request interceptor (registry.InterceptorRegistry). */
class ModuleInterceptor
