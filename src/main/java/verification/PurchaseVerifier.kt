package verification

import app.coroutine6.ReceiptSaver

/**
 * The server check of a purchase token (account.login.CoroutineTaskRunner kind 25, for a token that the saved
 * receipts don't hold yet): the receipt is saved to the app's server, and a saved receipt (which ReceiptSaver then
 * adds to the saved receipts) counts as verified.
 */
object PurchaseVerifier {
    suspend fun verify(productId: String, purchaseToken: String): Boolean = ReceiptSaver.saveReceipt(productId, purchaseToken)
}
