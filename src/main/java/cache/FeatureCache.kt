package cache

/** The SDK's feature cache component that the bootstrap hands to its sync loader. */
interface FeatureCache
