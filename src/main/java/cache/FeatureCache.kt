package cache

/** The SDK's feature cache component that the bootstrap hands to its sync loader (as its action queue: MessagingHandler). */
interface FeatureCache : queue.ActionQueue
