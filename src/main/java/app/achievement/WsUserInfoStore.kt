/*
 * Keeps the user's profile in the WSUserInfo shared preferences through delegated preference
 * fields. syncUserInfo overwrites them from the server profile. convertWeight and the unit-system
 * accessors handle metric and imperial values, and uploadAvatar sends an image and returns the
 * reply's data field. lastAttributionPathInfo is the parsed form of
 * lastAttributionPathInfoJsonStr, and syncUserInfo writes both.
 */
package app.achievement

import app.api.ServerApi
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preference.FloatPreference
import units.UnitSystem
import app.preferences.createIntParam
import app.preferences.createStringParam
import app.network5.WorkoutRepository
import app.network5.getInstance
import app.network5.upload
import app.boost.BoostManager
import com.google.gson.Gson
import java.io.File
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import workout.remote.AvatarRemoteInfo
import app.result.ErrorResult
import app.result.Success
import app.result.Result
import app.util.Logger2
import app.config3.TagLogger
import life.enerjoy.justfit.lanvafen.appserver.body.HistoryPathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.ProfileInfoData

object WsUserInfoStore : PrefsHolder
{
    override fun getPrefs(): SharedPrefs = SharedPrefs.getPrefs("WSUserInfo")

    var username: String by createStringParam("username", "")

    var avatarUrl: String by createStringParam("avatarUrl", "")

    private val userWeightPref = FloatPreference(68.0f, "userWeight")

    var userWeight by userWeightPref

    private val userHeightPref = FloatPreference(165.0f, "userHeight")

    var userHeight by userHeightPref

    // The default is the boost program's target weight, sent through its string form into
    // BigDecimal, or 75 when it is absent. It is computed once, when the object is first
    // initialized.
    private val goalWeightPref = FloatPreference(
        BoostManager.getProgramResponse()?.accountInfo?.targetWeight?.let { BigDecimal(it.toString()).toFloat() } ?: 75.0f,
        "userGoalWeight"
    )

    var goalWeight by goalWeightPref

    var userAge by createIntParam("userAge", 25)

    var wsDeviceId by createStringParam("wsDeviceId", "")

    var lastAttributionPathInfoJsonStr by createStringParam("lastAttrPathInfoJsonStr", "{}")

    // Parsed once at initialization and then held in memory, with null on a parse failure.
    // Assigning it does not persist anything; syncUserInfo saves the JSON string separately.
    var lastAttributionPathInfo: HistoryPathInfoData? = try {
        Gson().fromJson(lastAttributionPathInfoJsonStr, HistoryPathInfoData::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun convertWeight(
        weight: Double,
        fromUnitSystem: UnitSystem = getUnitSystem(),
        toUnitSystem: UnitSystem = getUnitSystem()
    ): Double {
        // Equal systems return the input unrounded. Otherwise the value goes to kilograms, and
        // imperial output is rounded to whole pounds while metric output is rounded to one
        // decimal. For example, 150 lb gives 68.0388555 kg, shifted to 680.39, rounded to 680 and
        // returned as 68.0. Going the other way, 68 kg gives 149.91 and returns 150.0.
        if (fromUnitSystem == toUnitSystem) return weight

        // Normalize to kilograms first
        var kgValue = weight
        when (fromUnitSystem) {
            UnitSystem.Imperial -> {
                val lb_to_kg = 0.45359237
                kgValue = weight * lb_to_kg
            }
            UnitSystem.Metric -> {}
        }

        val shiftValue = kgValue * 10

        return when (toUnitSystem) {
            UnitSystem.Imperial -> {
                val lb_to_kg = 0.45359237
                val outPounds = (shiftValue / 10 / lb_to_kg).roundToInt()
                outPounds.toDouble()
            }
            UnitSystem.Metric -> {
                val shiftKg = shiftValue.roundToInt() / 10.0
                shiftKg
            }
        }

    }

    suspend fun syncUserInfo(): Boolean {

        // Returns false without touching stored values when fetchAll gives null. Otherwise the
        // reply is re-read as ProfileInfoData through a Gson JSON tree. Any missing field then
        // overwrites its preference with 0 or an empty string instead of keeping the old value.
        val resp = ServerApi.fetchAll()?.let { Gson().let { gson -> gson.fromJson(gson.toJsonTree(it), ProfileInfoData::class.java) } } ?: return false
        username = resp.name ?: ""
        avatarUrl = resp.avatarUrl ?: ""
        userWeight = resp.weight?.toFloat() ?: 0.0f
        userHeight = resp.height?.toFloat() ?: 0.0f
        goalWeight = resp.targetWeight?.toFloat() ?: 0.0f
        userAge = resp.age ?: 0
        // The device id is replaced only by a non-empty value.
        resp.deviceId?.let {
            if (it.isNotEmpty()) {
                wsDeviceId = it
            }
        }
        resp.historyPathInfos?.let {
            if (it.isNotEmpty()) {
                val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                // Starts from the stored path's time. If that time is missing or unparsable, the
                // next entry is taken without comparison. Once a time is known, an entry replaces
                // it only if its parsed time is strictly later.
                var lastTimestamp = try {
                    df.parse(lastAttributionPathInfo?.timeString ?: "")
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                // Keep the path with the latest time
                it.forEach {
                    val timestamp = try {
                        df.parse(it.timeString ?: "")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    lastTimestamp?.let { last ->
                        if (timestamp != null && timestamp > last) {
                            lastAttributionPathInfo = it
                            lastTimestamp = timestamp
                        }
                    } ?: run {
                        lastAttributionPathInfo = it
                        lastTimestamp = timestamp
                    }
                }
                // The chosen path is saved as JSON only when the server sent at least one path.
                try {
                    lastAttributionPathInfoJsonStr = Gson().toJson(lastAttributionPathInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }

    fun getUnitSystem(): UnitSystem {
        // With no stored value or an unknown name, valueOf throws and the result falls back to
        // Metric.
        val unitStr = WsUserInfoStore.getPrefs().getString2("userUnitSystem", "")
        return try {
            unitStr?.let { UnitSystem.valueOf(it) } ?: UnitSystem.Metric
        } catch (e: Exception) {
            UnitSystem.Metric
        }
    }

    fun setUnitSystem(newValue: UnitSystem) {
        getPrefs().putString2("userUnitSystem", newValue.name)
    }

    @JvmStatic
    fun uploadAvatar(file: File): String {
        // execute() blocks the calling thread until the reply arrives. The local val file shadows
        // the parameter from here on.
        val api = WorkoutRepository.getInstance()
        val result: Result<AvatarRemoteInfo> = try {
            val uid: RequestBody = api.uid().toRequestBody("text/plain".toMediaType())
            var body = file.asRequestBody("text/plain".toMediaType())
            val file: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file",
                "avatar.jpg",
                body
            )
            val type: RequestBody = "thumbnail".toRequestBody("text/plain".toMediaType())
            val response = api.service.upload(file, uid, type).execute()
            val info = response.body()
            // A reply without a body becomes an error carrying the HTTP code and message. Any
            // failure ends as an empty string.
            if (info == null) {
                ErrorResult(RuntimeException("code=" + response.code() + ",message=" + response.message()))
            } else {
                Success(info)
            }
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                Logger2.logger.e(e.message)
            }
            ErrorResult(e)
        }
        return if (result is Success) {
            result.value.data
        } else {
            ""
        }
    }
}
