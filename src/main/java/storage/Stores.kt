package storage

import app.preferences.PrefsHolder
import app.preferences.SharedPrefs

/** Named preference stores (app.billing4.PurchaseValidator opens "kv_purchase_validator"): the app's SharedPrefs of that name. */
object Stores {
    @JvmStatic
    fun open(name: String): PrefsHolder = PrefsHolder { SharedPrefs.get(name) }
}
