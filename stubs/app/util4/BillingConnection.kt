// Library name: the Play Billing client, whose worker threads NamedThreadFactory's billing mode names.
package app.util4

typealias BillingConnection = com.android.billingclient.api.BillingClient
