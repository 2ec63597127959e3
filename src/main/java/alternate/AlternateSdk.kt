package alternate

import standard.DefaultSdk

/** The SDK that the workout start uses when flags.SdkSwitch says so (MultiStateSuspendLambda kind 0); it works as the default one. */
class AlternateSdk : DefaultSdk() {
    companion object {
        @JvmStatic
        val instance = AlternateSdk()
    }
}
