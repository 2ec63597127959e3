package billinglog

import app.util.Logger2

/** The billing and asset-rights log (MultiStateSuspendLambda kinds 4/5 log the asset answers under it). */
object BillingLog {
    val logger = Logger2("Billing")
}
