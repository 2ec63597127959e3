package life.enerjoy.testsolution

import android.support.v4.media.session.a_2
import app.status.FormParams
import app.status.ItemGroup
import app.status.StatusKey
import app.util4.JsonRecord
import org.json.JSONArray
import org.json.JSONObject

/*
 * A chance's parameters as the test-solution tables store them: one JSON object per parameter group,
 * keyed by the group's name (its title) in the parameters column, each {"status": "a" | "b" | "error",
 * "items": [...]}. Items that are JSON objects come back as JsonRecords, as FormParams reads an array.
 */

/** The group named [name] that [json] holds; an unknown status reads as StatusKey.kindError. */
fun a_2.t(name: String, json: JSONObject): ItemGroup {
    val status = when (json.optString("status")) {
        "a" -> StatusKey.kindA
        "b" -> StatusKey.kindB
        else -> StatusKey.kindError
    }
    return ItemGroup(name, FormParams(json.optJSONArray("items")).list, status)
}

/** The JSON form of [group] that [t] reads back (its title is the key it is stored under). */
fun a_2.C(group: ItemGroup): JSONObject {
    val items = JSONArray()
    for (item in group.items.list) {
        items.put(if (item is JsonRecord) item.json else item)
    }
    return JSONObject().put("status", group.status.value).put("items", items)
}

/** Every group that a chance's parameters object [json] holds, each under its name (the ts_config "parameters"). */
fun a_2.u(json: JSONObject): ArrayList<ItemGroup> {
    val groups = ArrayList<ItemGroup>()
    for (name in json.keys()) {
        val group = json.optJSONObject(name) ?: continue
        groups.add(t(name, group))
    }
    return groups
}
