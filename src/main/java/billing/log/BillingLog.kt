package billing.log

import logs.billingLogger

/** The purchase check's log (the billing log). */
object BillingLog {
    val logger = billingLogger
}
