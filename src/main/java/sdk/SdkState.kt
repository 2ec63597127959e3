package sdk

/** Whether the SDK has been initialised in this process. */
class SdkState {
    @Volatile
    var initialized = false

    companion object {
        val instance = SdkState()
    }
}
