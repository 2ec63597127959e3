package config

/** The test-solution SDK's key names of the device and attribution facts in the session store (DeviceInfoReporter writes under them). */
interface ConfigKeyH {
    fun codeKey(): String
    fun sourceKey(): String
    fun campaignKey(): String
    fun flagKey(): String
    fun installIdKey(): String
    fun advertisingIdKey(): String
    fun platformKey(): String
    fun deviceTypeKey(): String
    fun bucketKey(): String
    fun osVersionKey(): String
    fun deviceModelKey(): String
    fun manufacturerKey(): String
    fun languageKey(): String
    fun sdkVersionKey(): String
    fun appVersionKey(): String
    fun installTimeKey(): String
    fun carrierKey(): String
    fun timeZoneKey(): String
    fun screenWidthKey(): String
    fun screenHeightKey(): String
    fun densityDpiKey(): String
    fun osApiLevelKey(): String
}

/** The key name of the install's attribution label. */
interface LabelKeys {
    fun labelKey(): String
}

/** The key name that the advertising-id edit (the session store's createEvent) stores the looked-up id under. */
interface ConfigKey {
    fun value(): String
}
