/*
 * Reads and writes typed values in one named preferences file, choosing a conversion by the
 * requested class on read and by the runtime type on write. Primitives and strings pass straight
 * through, while question lists, form readers, saved records and slot keys are stored as JSON or
 * encoded strings under a single key. getValue and putAny mirror each other, so a type's read
 * branch and write branch must agree on field names and encodings. A null write deletes the key,
 * and a missing key reads back as null.
 */
package app.prefs

import app.db.query.DeferredValueFactory
import app.deferred.LazyValues
import app.form2.FormReader
import app.form2.SlotKey
import app.form2.SubmitStatus
import app.form2.ValueHolder
import app.formvalues.FormValues
import app.json.JsonUtils
import app.fields.ValueType
import app.preferences.SharedPrefs
import app.question.Mode
import app.question.Option
import app.question.Question
import app.question.QuestionList
import app.question.Unsupported
import app.record.SavedRecordJson
import app.remoteconfig.FormKeys
import app.slot.SlotKeys
import model.SavedRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PrefsStore(fileName: String) {

    private val lazyPrefs = LazyValues.create(DeferredValueFactory(fileName, 1))

    /**
     * Reads lazyPrefs.value on every call and casts it; a value that is not a SharedPrefs would
     * throw ClassCastException here.
     */
    private fun getSharedPrefs(): SharedPrefs {
        return lazyPrefs.value as SharedPrefs
    }

    /**
     * An absent key returns null before any read is attempted, so callers can tell "not stored"
     * apart from a stored value.
     */
    private fun getString(key: String): String? {
        if (!getSharedPrefs().contains(key)) {
            return null
        }
        return getSharedPrefs().getString(key, null)
    }

    /**
     * A null value deletes the key instead of storing anything, which is how getValue later
     * reports null for it.
     */
    private fun putString(key: String, value: String?) {
        if (value == null) {
            getSharedPrefs().remove(key)
        } else {
            getSharedPrefs().putString(key, value)
        }
    }


    /**
     * Picks a decoder by comparing tClass with known classes. For Int, Double, Long and Boolean
     * the matching classes are Kotlin's primitive ones (Int::class.java is int), so passing a
     * boxed class such as java.lang.Integer falls through to else and yields null. Each branch
     * returns null when the key is absent.
     */
    fun <T : Any> getValue(tClass: Class<T>, key: String): T? {
        val result = when (tClass) {
            Int::class.java -> if (getSharedPrefs().contains(key)) {
                getSharedPrefs().getInt(key, 0)
            } else {
                null
            }

            Double::class.java -> if (getSharedPrefs().contains(key)) {
                // Doubles are kept as floats, so they come back widened: storing 0.1 reads back as
                // about 0.10000000149011612. The float is read from the underlying preferences
                // object rather than through a SharedPrefs helper.
                getSharedPrefs().getPreferences().getFloat(key, 0f).toDouble()
            } else {
                null
            }

            Long::class.java -> if (getSharedPrefs().contains(key)) {
                getSharedPrefs().getLong(key, 0L)
            } else {
                null
            }

            Boolean::class.java -> if (getSharedPrefs().contains(key)) {
                getSharedPrefs().getBoolean(key, false)
            } else {
                null
            }

            String::class.java -> getString(key)
            QuestionList::class.java -> getString(key)?.let { s ->
                val read = try {
                    // Malformed JSON is logged and treated as no array instead of being thrown to
                    // the caller.
                    JSONArray(s)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                // Entries that are not objects are skipped, and mapNotNull drops any question
                // whose value, mode or options list comes back null; non-string options are
                // filtered out. For example, {value:q1, mode:b, options:[x, 1]} becomes
                // Question(q1, MODE_B, [Option(x)]).
                val items = JsonUtils.toList(read)
                    ?.filterIsInstance<JSONObject>()
                    ?.mapNotNullTo(ArrayList<Question>()) { param ->
                        JsonUtils.getStringOrNull("value", param)?.let { s4 ->
                            JsonUtils.getStringOrNull("mode", param)?.let { s2 ->
                                val mode = when (s2) {
                                    "a" -> Mode.MODE_A
                                    "b" -> Mode.MODE_B
                                    "c" -> Mode.MODE_C
                                    "d" -> Mode.MODE_D
                                    else -> Mode.MODE_OTHER
                                }
                                // An unrecognised mode letter maps to MODE_OTHER rather than
                                // dropping the question; the options array decides whether the
                                // question survives.
                                JsonUtils.toList(JsonUtils.getJsonArrayOrNull("options", param))
                                    ?.filterIsInstance<String>()
                                    ?.map { Option(it) }
                                    ?.let { options: List<Option> ->
                                        Question(s4, mode, options)
                                    }
                            }
                        }
                    }
                items?.let { QuestionList(it) }
            }
            // Only a, b and c are recognised; any other stored string reads as Failed.
            SubmitStatus::class.java -> getString(key)?.let { s ->
                when (s) {
                    "a" -> SubmitStatus.Ok
                    "b" -> SubmitStatus.Partial
                    "c" -> SubmitStatus.Skipped
                    else -> SubmitStatus.Failed
                }
            }
            // Rebuilds a FormReader by copying each known key from the stored JSON object into an
            // ordered map. The three fields handled inline add an entry only when a value is
            // present.
            FormReader::class.java -> getString(key)
                ?.let { JsonUtils.parseObject(it) }?.let { jsonParam ->
                    val keys = FormKeys()
                    val map = LinkedHashMap<String, ValueHolder>()
                    val pair = Pair(jsonParam, map)
                    FormValues.copyString(pair, keys.lastName)
                    FormValues.copyString(pair, keys.email)
                    FormValues.copyInt(pair, keys.stepCount)
                    FormValues.copyInt(pair, keys.age)
                    FormValues.copyString(pair, keys.primaryConfigKey)
                    FormValues.copyString(pair, keys.occupation)
                    FormValues.copyString(pair, keys.sex)
                    FormValues.copyString(pair, keys.phone)
                    val locationKey = keys.location
                    // Location is stored as a string and decoded with SlotKeys.parse, matching
                    // SlotKeys.toJson on write; a null parse leaves it out of the map.
                    val location = SlotKeys.parse(JsonUtils.getStringOrNull(locationKey, jsonParam))
                    if (location != null) {
                        map[locationKey] = ValueHolder(location)
                    }
                    FormValues.copyString(pair, keys.birthDate)
                    FormValues.copyString(pair, keys.region)
                    FormValues.copyString(pair, keys.middleName)
                    FormValues.copyString(pair, keys.city)
                    FormValues.copyString(pair, keys.secondaryConfigKey)
                    FormValues.copyString(pair, keys.gender)
                    val verifiedKey = keys.isVerified
                    val verified = JsonUtils.getBooleanOrNull(verifiedKey, jsonParam)
                    if (verified != null) {
                        map[verifiedKey] = ValueHolder(verified)
                    }
                    FormValues.copyString(pair, keys.address)
                    FormValues.copyString(pair, keys.timezone)
                    FormValues.copyString(pair, keys.state)
                    FormValues.copyString(pair, keys.fullName)
                    FormValues.copyString(pair, keys.tertiaryConfigKey)
                    FormValues.copyInt(pair, keys.days)
                    FormValues.copyInt(pair, keys.stepGoal)
                    FormValues.copyString(pair, keys.street)
                    FormValues.copyString(pair, keys.country)
                    val createdAtKey = keys.createdAt
                    // createdAt is read as a Long; a missing value adds no entry.
                    val createdAt = JsonUtils.getLongOrNull(createdAtKey, jsonParam)
                    if (createdAt != null) {
                        map[createdAtKey] = ValueHolder(createdAt)
                    }
                    // The same FormKeys instance becomes the config, which putAny later uses to
                    // look up the three config keys.
                    FormReader(map).apply {
                        config = keys
                    }
                }

            // A record needs broken, et_key and time; if any is missing, the whole read is null.
            // id, id_et, id_sen and id_login may be null.
            SavedRecord::class.java -> JsonUtils.parseObject(getString(key))?.let { jsonParam ->
                val id = JsonUtils.getIntOrNull("id", jsonParam)
                val string = JsonUtils.getStringOrNull("id_et", jsonParam)
                JsonUtils.getBooleanOrNull("broken", jsonParam)?.let { broken ->
                    JsonUtils.getStringOrNull("et_key", jsonParam)?.let { key ->
                        val input = try {
                            // A missing or non-numeric et_input is logged and becomes a null input
                            // instead of failing the record. Inside this lambda, key is the et_key
                            // value and shadows the preference key.
                            jsonParam.getDouble("et_input")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                        JsonUtils.getLongOrNull("time", jsonParam)?.let { time ->
                            val id_sen = JsonUtils.getStringOrNull("id_sen", jsonParam)
                            val id_login = JsonUtils.getStringOrNull("id_login", jsonParam)
                            // The eighth constructor argument is always null here; SavedRecordJson
                            // handles the write side.
                            SavedRecord(
                                id,
                                string,
                                broken,
                                key,
                                input,
                                time,
                                id_sen,
                                null,
                                id_login
                            )
                        }
                    }
                }
            }
            // SlotKey entries are plain strings decoded by SlotKeys.parse.
            SlotKey::class.java -> SlotKeys.parse(getString(key))
            // Unsupported always reads as null, the same as any unknown class.
            Unsupported::class.java -> null
            else -> null
        }
        // The cast is unchecked because T is erased, so a branch returning the wrong type would
        // only fail where the caller uses the result.
        return result as T?
    }


    /**
     * Dispatches on the runtime type of value, mirroring getValue; a null value removes the key
     * whatever type was stored before.
     */
    fun putAny(value: Any?, key: String) {
        if (value == null) {
            getSharedPrefs().remove(key)
        } else {
            when (value) {
                 is Int -> getSharedPrefs().putInt(value, key)
                 is Double -> getSharedPrefs().putFloat(value.toFloat(), key)
                 is Long -> getSharedPrefs().putLong(key, value)
                 is Boolean -> getSharedPrefs().putBoolean(key, value)
                 is String -> putString(key, value)
                 is QuestionList -> value.items.map { question ->
                     JSONObject().apply {
                         // Each question becomes an object with its value, its mode code and a
                         // string array of option values, under the keys getValue parses.
                         put("value", question.value)
                         put("mode", question.mode.code)
                         val options = JSONArray()
                         question.options.map { it.value }.forEach { options.put(it) }
                         put("options", options)
                     }
                 }.let { list ->
                     val array = JSONArray()
                     // The whole list is stored as one JSON array string under key.
                     list.forEach { array.put(it) }
                     putString(key, array.toString())
                 }

                 is SubmitStatus -> putString(key, value.code)
                 is FormReader -> {
                     // Fields use the same keys that getValue copies. The three config values are
                     // looked up through the config and written as null when there is none.
                     // JSONObject.put with null removes the key, so null fields are omitted.
                     val keys = FormKeys()
                     // A fresh FormKeys supplies the same JSON key names that getValue reads.
                     val json = JSONObject()
                     json.put(keys.lastName, value.lastName)
                     json.put(keys.email, value.email)
                     json.put(keys.stepCount, value.stepCount)
                     json.put(keys.age, value.age)
                     // Config values are fetched by passing the config's own key name to lookup
                     // with STRING_TYPE.
                     json.put(keys.primaryConfigKey, value.config?.let { value.lookup(it.primaryConfigKey, ValueType.STRING_TYPE) as String? })
                     json.put(keys.occupation, value.occupation)
                     json.put(keys.sex, value.sex)
                     json.put(keys.phone, value.phone)
                     // Location is encoded with SlotKeys.toJson so the read side can decode it
                     // with SlotKeys.parse.
                     json.put(keys.location, SlotKeys.toJson(value.location))
                     json.put(keys.birthDate, value.birthDate)
                     json.put(keys.region, value.region)
                     json.put(keys.middleName, value.middleName)
                     json.put(keys.city, value.city)
                     json.put(keys.secondaryConfigKey, value.config?.let { value.lookup(it.secondaryConfigKey, ValueType.STRING_TYPE) as String? })
                     json.put(keys.gender, value.gender)
                     json.put(keys.isVerified, value.isVerified)
                     json.put(keys.address, value.address)
                     json.put(keys.timezone, value.timezone)
                     json.put(keys.state, value.state)
                     json.put(keys.fullName, value.fullName)
                     json.put(keys.tertiaryConfigKey, value.config?.let { value.lookup(it.tertiaryConfigKey, ValueType.STRING_TYPE) as String? })
                     json.put(keys.days, value.days)
                     json.put(keys.stepGoal, value.stepGoal)
                     json.put(keys.street, value.street)
                     json.put(keys.country, value.country)
                     json.put(keys.createdAt, value.createdAt)
                     // The form is kept as one JSON string; reading it back gives a new FormReader
                     // whose config is a fresh FormKeys.
                     putString(key, json.toString())
                 }
                 is SavedRecord -> putString(key, SavedRecordJson.toJson(value))
                 is SlotKey -> putString(key, SlotKeys.toJson(value))
                 is Unsupported -> Unit
                 else -> value.toString()
             }
        }
    }

}
