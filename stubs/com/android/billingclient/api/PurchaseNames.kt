// Library name: Play Billing's Purchase under its short getter a() (the order id that the purchase check logs).
package com.android.billingclient.api

fun Purchase.a(): String? = orderId
