package app.util4

import org.json.JSONObject

/** One JSON object element of the array that app.status.FormParams is read from. */
class JsonRecord(@JvmField val json: JSONObject)
