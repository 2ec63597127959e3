/*
 * Row holding one chance of an issue with its mode letter and JSON parameters, plus a conversion
 * into the KeyedSource model.
 */
package life.enerjoy.testsolution.room.entity

import android.support.v4.media.session.a_2
import json.parseJsonObject
import json.toMap
import life.enerjoy.testsolution.t
import model.KeyedSource
import model2.ResultCode
import org.json.JSONObject

data class AppForeverPrideTro(
    val idIssue: String,
    val idChance: String,
    val chanceMode: String,
    val parametersJsonString: String,
    val isDefault: Boolean,
    val assetCondition: String,
) {
    fun toChanceModel(): KeyedSource {
        // Only lowercase "a", "b" and "c" map to modes; "A" or any other text gives
        // ResultCode.ERROR.
        val defaultPrideTroMode = when (chanceMode) {
            "a" -> ResultCode.ALPHA
            "b" -> ResultCode.BETA
            "c" -> ResultCode.GAMMA
            else -> ResultCode.ERROR
        }
        val parametersMap = parametersJsonString.parseJsonObject().toMap()
        // Keeps entries whose value is a JSONObject, so {"x":{…},"y":5} loses "y"; a null parse
        // result gives an empty map.
        val parameters = parametersMap?.mapNotNull {
            val value = try {
                it.value as? JSONObject
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            value?.let { _ -> it.key to it.value as JSONObject }
        }?.toMap()?.mapNotNull { entry ->
            val group = try {
                // Entries for which a_2.t returns null or throws are dropped rather than failing
                // the conversion.
                a_2.t(entry.key, entry.value)?.let { entry.key to it }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            group
        }?.toMap() ?: mapOf()
        return KeyedSource(
            idIssue,
            idChance,
            defaultPrideTroMode,
            parameters,
            isDefault
        )
    }
}
