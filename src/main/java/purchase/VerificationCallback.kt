package purchase

/** Told whether every product of a purchase was verified (CoroutineTaskRunner kind 26; PurchaseVerifier hands LambdaDispatcher(20)). */
typealias VerificationCallback = (Boolean) -> Any?
