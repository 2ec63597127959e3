package network

/**
 * The test-solution SDK's device component (a registry component found by class): whether the device is online,
 * its network and the device facts that DeviceInfoReporter stores; its listeners hear of changes.
 */
interface NetworkState {
    /** Readies the facts before they are read. */
    fun prepare()

    fun isConnected(): Boolean

    fun isOnline(): Boolean

    fun currentKey(): String?

    fun getNetworkType(): Any?

    fun getNetworkId(): Any?

    fun advertisingId(): String?

    fun screenWidth(): Int?

    fun screenHeight(): Int?

    fun densityDpi(): Int?

    fun osApiLevel(): Int?

    fun osVersion(): String?

    fun deviceModel(): String?

    fun manufacturer(): String?

    fun language(): String?

    fun appVersion(): String?

    fun installTime(): Long?

    fun carrier(): String?

    fun timeZone(): String?

    fun addChangeListener(listener: Any)

    fun removeListener(listener: Any)
}
