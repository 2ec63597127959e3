/*
 * Holds the deserializer that rejects an activity template JSON object unless it has the keys
 * activity_switch, activity and badge_history_dict. An object that passes is handed to a fresh
 * Gson for ActivityTemplateJson.
 */
package life.enerjoy.justfit.workout.data.workout.source

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonParseException
import com.google.gson.Gson
import com.google.gson.m_2
import com.google.gson.JsonElement
import java.lang.reflect.Type
import pa.a_2
import activity.template.ActivityTemplateJson
import com.google.gson.b
import com.google.gson.m
import com.google.gson.a
import com.google.gson.reflect.TypeToken

class ActivityTemplateRemoteSource {
    class StrictDeserializer : m_2<ActivityTemplateJson> {
        override fun a(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ActivityTemplateJson {
            val jsonObject = json.m()

            // The checks run in this order, so only the first missing key is reported. For
            // example, an object lacking both activity and badge_history_dict fails with the
            // activity message.
            if (!jsonObject.a.containsKey("activity_switch")) {
                throw JsonParseException("Parse remote activity template error! Missing required field: activity_switch")
            }

            if (!jsonObject.a.containsKey("activity")) {
                throw JsonParseException("Parse remote activity template error! Missing required field: activity")
            }

            if (!jsonObject.a.containsKey("badge_history_dict")) {
                throw JsonParseException("Parse remote activity template error! Missing required field: badge_history_dict")
            }

            // A plain Gson() has none of the adapters registered where this deserializer is used,
            // so the object is not routed back here.
            val gson = Gson()
            return gson.b(jsonObject, a_2<ActivityTemplateJson>(ActivityTemplateJson::class.java))
        }
    }
}
