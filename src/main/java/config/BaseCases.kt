package config

/** The SDK bootstrap's names for its components: BaseCaseA the config request, BaseCaseC the user identity. */
typealias BaseCaseA = fetch.ConfigFetcher
typealias BaseCaseC = app.config.IdentityKeys

/** The SDK's back filter component, which the bootstrap requires before it sets up (no member is called). */
interface BaseCase2
