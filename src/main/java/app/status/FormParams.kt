/*
 * Wraps one ArrayList whose element type depends on how it is used: encoded key=value strings from
 * addParam, JsonRecord objects from a JSONArray, or HandlerEntry and ClassMapping entries. The
 * HandlerEntry and ClassMapping entries are searched by the two synchronized lookups, which lock
 * on this instance.
 */
package app.status

import app.util4.JsonRecord
import handlers.HandlerEntry
import lookup.TypeHandler
import mapping.ClassMapping
import params.ParamWriter
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale

class FormParams : ParamWriter {
    @JvmField
    val list: ArrayList<Any?>

    public constructor(
        kind: Int) {
        when (kind) {
            3 -> this.list = ArrayList()
            else -> this.list = ArrayList()
        }
    }
    public constructor(
        json: JSONArray?) {
        // A null array gives an empty list, and entries that are not JSON objects are skipped, so
        // the list can be shorter than the array.
        val list = ArrayList<Any?>()
        if (json != null) {
            var i: Int = 0
            while (i < json.length()) {
                val objJson: JSONObject? = json.optJSONObject(i)
                if (objJson != null) {
                    list.add(JsonRecord(objJson))
                }

                i++
            }
        }
        this.list = list
    }
    public constructor(
        list: ArrayList<Any?>) {
        this.list = list
    }
    public override fun addParam(
        key: String,
        value: String) {
        // Only the value is URL-encoded: key q with value a b adds q=a+b.
        var q = String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8"))
        this.list.add(q)
    }
    @Synchronized
    public fun findBinding(
        cls: Class<*>): TypeHandler? {
        var list = this.list
        var n = list.size
        var i: Int = 0
        while (i < n) {
            // The first match in list order is returned, so earlier entries win; every element
            // must be a HandlerEntry or the cast throws.
            val c = this.list.get(i) as HandlerEntry
            if (c.type.isAssignableFrom(cls)) {
                return c.handler
            }
            i += 1
        }
        return null
    }
    @Synchronized
    public fun findAssignable(
        cls: Class<*>,
        paramClass: Class<*>): ArrayList<Any?> {

        var array = ArrayList<Any?>()
        // If cls already fits paramClass, the result is just [paramClass] and no scan happens:
        // Integer with Number returns [Number].
        if (paramClass.isAssignableFrom(cls)) {
            array.add(paramClass)
            return array
        }
        var list = this.list
        var n = list.size
        var i: Int = 0
        while (i < n) {
             var arr = this.list
             val k = arr[i]
             val view = k as ClassMapping
            if (view.fromClass.isAssignableFrom(cls)) {
                if (paramClass.isAssignableFrom(view.toClass)) {
                    // Each target class is kept once, in the order it is first found.
                    if (!array.contains(view.toClass)) {
                        array.add(view.toClass)
                    }
                }
            }
            i += 1
        }
        return array
    }
}
