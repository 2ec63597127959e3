/*
 * Loads or stores a map from product id to a set of purchase tokens, kept in the ReceiptSaver
 * preferences as one JSON object of string arrays. Mode 0 reads the stored entries into target.
 * Any other mode replaces the stored value with target. ReceiptSaver runs a load and then a store
 * to add a token.
 */
package app.coroutine6

import app.billing.SharedUtils
import org.json.JSONArray
import org.json.JSONObject

class ReceiptCacheAction(
    val target: LinkedHashMap<String, Set<String>>,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                val savedJson = ReceiptSaver.preferences.value.getString("", "{}")
                val root = JSONObject(savedJson ?: "{}")

                // Stored tokens are turned to strings and a set, so duplicates collapse.
                root.keys().forEach { productId ->
                    val tokens = SharedUtils.jsonArrayToList(root.getJSONArray(productId))
                        .map { it.toString() }
                        .toSet()
                    target[productId] = tokens
                }
            }
            else -> {
                val root = JSONObject()
                target.forEach { (productId, tokens) ->
                    val jsonArray = JSONArray()
                    tokens.forEach(jsonArray::put)
                    root.put(productId, jsonArray)
                }
                ReceiptSaver.preferences.value.putString("", root.toString())
            }
        }
    }
}
