package verification

/**
 * Reads the saved receipts (product id -> purchase tokens) into a map (account.login.CoroutineTaskRunner kind 26,
 * mode 0): ReceiptSaver's own ReceiptCacheAction, which it runs the same way after a save.
 */
typealias VerifiedTokensLoader = app.coroutine6.ReceiptCacheAction
