package account

/** Keys of the account's configured values (AppConfig.getUnderlying()). */
object ConfigProperties {
    const val ANONYMOUS_ID = "anonymous_id"
}
