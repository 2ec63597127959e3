package config

/** The test-solution SDK's key names of the session store (the session edit's keys): each answers the key its value is stored under. */
interface ConfigReader {
    fun currentKey(): String

    fun getSessionId(): String

    fun getSessionToken(): String

    fun getDeviceModel(): String

    fun getRegion(): String

    fun getBuildTag(): String

    fun getCarrier(): String

    fun getCountry(): String
}
