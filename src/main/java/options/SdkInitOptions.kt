package options

/** What the SDK is initialised with. */
class SdkInitOptions {
    var settings: Any? = null
    var debug = false
}
