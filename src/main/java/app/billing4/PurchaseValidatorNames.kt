package app.billing4

import android.content.SharedPreferences
import app.billing3.BillingManager
import app.preferences.PrefsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The store's SharedPreferences (PurchaseValidator reads and writes its validated order ids there). */
fun PrefsHolder.sharedPreferences(): SharedPreferences = prefs.getPreferences()

/** Launches [block] in the billing scope (PurchaseValidator's validation request). */
fun BillingManager.launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
