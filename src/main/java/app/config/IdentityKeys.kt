package app.config

/**
 * The test-solution SDK's user identity component (the sync manager's userIdentity, which the dynamic variables
 * carry); its key of the privacy-policy URL that a config answer stores.
 */
interface IdentityKeys {
    fun urlKey(): String
}
