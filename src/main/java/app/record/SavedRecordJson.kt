package app.record

import model.SavedRecord
import org.json.JSONObject

/** A SavedRecord's stored form, the fields that PrefsStore.getValue reads back (the eighth, value2, is not kept). */
object SavedRecordJson {
    @JvmStatic
    fun toJson(record: SavedRecord): String {
        val json = JSONObject()
        json.put("id", record.value)
        json.put("id_et", record.uniqueId)
        json.put("broken", record.enabled)
        json.put("et_key", record.name)
        json.put("et_input", record.score)
        json.put("time", record.timestamp)
        json.put("id_sen", record.tag)
        json.put("id_login", record.extra)
        return json.toString()
    }
}
