package modules

/** The SDK's one module; the application's start registers its factory, interceptor, adapter and bindings. */
class SdkModule
