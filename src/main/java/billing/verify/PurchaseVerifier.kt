/*
 * Filters a purchase list down to entries whose signature verifies against a key read from
 * RemoteConfig, keeping the input order. For each purchase, the key is read again. A verified
 * purchase is then checked against the login state, and when the user is not logged in, a save
 * task is launched for it through DelayUtils with ReceiptSaver.
 */
package billing.verify

import account.AccountManager
import account.LoginState
import android.text.TextUtils
import billing.log.BillingLog
import app.billing3.BillingManager
import app.coroutine6.ReceiptSaver
import app.lambdas.LambdaDispatcher
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a
import app.config.remote.RemoteConfig
import app.coroutine.context.DelayUtils
import java.io.IOException
import java.util.ArrayList
import app.config3.TagLogger
import account.login.CoroutineTaskRunner
import app.ui.UiUtils

object PurchaseVerifier : PendingDeepLink {
    // Keeps only purchases whose signature verifies against the configured key;
    // verified purchases are also saved when the user is not logged in.
    override suspend fun filterVerifiedPurchases(list: ArrayList<Purchase>): ArrayList<Purchase> {
        if (TagLogger.enabled) {
            BillingLog.logger
        }
        val arrayList = ArrayList<Purchase>()
        var hasEntitlement: Boolean
        // A null element makes purchase!! throw, so callers must pass a list without nulls. An
        // empty list returns an empty list.
        for (purchase: Purchase? in list) {
            val originalJson = purchase!!.originalJson
            val signature = purchase.signature
            BillingManager.config
            val str = RemoteConfig.getString("Framework", "IAP", "VerifyPassword")
            // An empty JSON, key or signature counts as unverified without any parsing. Only
            // IOException is caught and treated as false; any other exception from parsing or
            // verification propagates out of the function.
            hasEntitlement = if (!TextUtils.isEmpty(originalJson)
                && !TextUtils.isEmpty(str)
                && !TextUtils.isEmpty(signature)
            ) try {
                UiUtils.verifySignature(
                    UiUtils.parsePublicKey(str), originalJson, signature
                )
            } catch (e: IOException) {
                if (TagLogger.enabled) {
                    BillingLog.logger
                    e.message
                }
                false
            } else {
                if (TagLogger.enabled) {
                    BillingLog.logger
                }
                false
            }
            if (TagLogger.enabled) {
                BillingLog.logger
                purchase.a()
            }
            var iap: Purchase? = purchase
            if (hasEntitlement) {
                BillingManager.config
                if (AccountManager.loginStatus.value != LoginState.Login) {
                    // The launch is not awaited, so the purchase is added to the result before the
                    // save task finishes.
                    DelayUtils.launch(
                        ReceiptSaver,
                        null,
                        null,
                        CoroutineTaskRunner(null, purchase, LambdaDispatcher(20), 26),
                        3
                    )
                }
            } else {
                iap = null
            }
            if (iap != null) {
                arrayList.add(iap)
            }
        }
        return arrayList
    }
}
