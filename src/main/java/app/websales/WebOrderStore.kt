package app.websales

import app.preferences.SharedPrefs
import com.google.gson.Gson

/**
 * The web order that the user placed outside the app and that is waiting to be taken in, with the
 * product of each order key. Kept in the "web_sales" prefs as JSON; malformed JSON counts as none.
 */
object WebOrderStore {
    class WebOrder(val orderKey: String = "", val isHandled: Boolean = false)

    private val gson = Gson()
    private val prefs get() = SharedPrefs.named("web_sales")

    fun currentOrder(): WebOrder? = try {
        gson.fromJson(prefs.getString("current_order", null), WebOrder::class.java)
    } catch (e: Exception) {
        null
    }

    /** The product id bought with [orderKey], or null when the order's product is not known. */
    fun findOrderProduct(orderKey: String): String? = try {
        @Suppress("UNCHECKED_CAST")
        (gson.fromJson(prefs.getString("order_products", null), Map::class.java) as Map<String, String>?)?.get(orderKey)
    } catch (e: Exception) {
        null
    }
}
