/*
 * Decrypts a bundled asset with AES in CFB mode, parses the text as JSON and builds one
 * ConfigValue from it. Any exception while reading, decrypting or parsing makes loadTsConfig
 * return TrackerConfig.getSharedConfig() instead. So does a missing ts.id, ts_config.id or
 * ts_config.k_app, or a missing ts or ts_config object. Optional sections (client settings, the
 * special_god option list, ets client keys and the issues map) become null or empty when absent.
 * Each accepted issue adds one PersistedEntry, and an issue that lists native_t_bundle_sorting
 * also adds a BundleConfig keyed by its issue id, built from its bundle groups, god condition
 * tables and chances.
 */
package app.remoteconfig

import android.support.v4.media.session.a_2
import app.config3.TagLogger
import app.guide3.AppSingletonFactory
import app.prefs.AppLogger
import app.tracking.TrackerConfig
import app.util2.ClientSettings
import app.util8.AppHelpers
import clientconfig.DefaultConfig
import configbase.BaseConfigLoader
import core.AppCore
import icons.Icon
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import life.enerjoy.testsolution.u
import model2.Descriptor
import model2.PersistedEntry
import model2.ResultCode
import model2.StateType
import org.json.JSONObject
import tsmodel.BundleConfig
import tsmodel.BundleMap
import tsmodel.ChanceSet
import tsmodel.ConditionGroup
import tsmodel.ConditionInput
import tsmodel.ConditionOperator
import tsmodel.ConfigList
import tsmodel.ConfigOption
import tsmodel.ConfigValue
import tsmodel.GodTable
import tsmodel.HandleType
import tsmodel.OptionItem
import tsmodel.OptionMode

class TsConfigParser : BaseConfigLoader() {

    companion object {
        @JvmField
        val parserLazy = lazy(AppSingletonFactory(29))
    }

    override fun loadTsConfig(): ConfigValue {
        if (TagLogger.enabled) {
            AppLogger
        }
        val root = try {
            // The whole asset is read before parsing, and an exception at any step up to
            // parseJsonObject goes to the catch below.
            val dataInputStream = AppCore.app().getAssets().open("ts_config")
            val cipher = Cipher.getInstance("AES/CFB/NoPadding")
            val stringBytes = "AES_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8)
            val keySpec = SecretKeySpec(stringBytes, "AES")
            val stringBytes2 = "AES_IV_PLACEHOLDER".toByteArray(Charsets.UTF_8)
            val paramSpec = IvParameterSpec(stringBytes2)
            // Mode 2 is Cipher.DECRYPT_MODE, so the stream below yields plaintext from the stored
            // ciphertext.
            cipher.init(2, keySpec, paramSpec)
            val buffer = java.lang.StringBuilder()
            val cipherInputStream = CipherInputStream(dataInputStream, cipher)
            val chunk = ByteArray(1024)
            val bytes = java.io.ByteArrayOutputStream()
            // Reads 1024-byte chunks until read returns -1, writing only the count actually read,
            // so a short final chunk adds no stale bytes from an earlier read.
            while (true) {
                val read = cipherInputStream.read(chunk)
                if (read == -1) break
                bytes.write(chunk, 0, read)
            }
            cipherInputStream.close()
            // The bytes are decoded as UTF-8 only after the whole stream is collected, so a
            // multi-byte character split across two chunks still decodes correctly.
            buffer.append(String(bytes.toByteArray(), Charsets.UTF_8))
            // Drops the trailing partial block left by the stream cipher
            val remainder = buffer.toString().length % cipher.getBlockSize()
            // Example: with a block size of 16 and 1000 decoded characters, remainder is 1000 % 16
            // = 8 and the last 8 characters are removed; a length that is a multiple of 16 is left
            // unchanged.
            if (remainder > 0) {
                buffer.delete(buffer.length - remainder, buffer.length)
            }
            AppHelpers.parseJsonObject(buffer.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            // This return leaves loadTsConfig entirely, so root is only assigned when parsing
            // succeeded.
            return TrackerConfig.getSharedConfig()
        }
        // Each of these five lookups is required, and the first one that yields null ends parsing
        // with the shared fallback config, so nothing parsed so far is used.
        val tsConfig = AppHelpers.optJSONObject("ts", root)
            ?: return TrackerConfig.getSharedConfig()
        val tsId = AppHelpers.optInt("id", tsConfig)
            ?: return TrackerConfig.getSharedConfig()
        val osdCfg = AppHelpers.optJSONObject("ts_config", root)
            ?: return TrackerConfig.getSharedConfig()
        val groupId = AppHelpers.optString("id", osdCfg)
            ?: return TrackerConfig.getSharedConfig()
        val appKey = AppHelpers.optString("k_app", osdCfg)
            ?: return TrackerConfig.getSharedConfig()

        val propertiesJson = AppHelpers.optJSONObject("properties", osdCfg)
        val clientOfSession = AppHelpers.optJSONObject("client", propertiesJson)
        // slg stays null when no client object is found under properties. Otherwise s_g, c_t and
        // t_r go into DefaultConfig in that order.
        val slg = clientOfSession?.let { json ->
            val num1 = AppHelpers.optInt("s_g", json)
            val num2 = AppHelpers.optInt("c_t", json)
            val num3 = AppHelpers.optInt("t_r", json)
            ClientSettings(DefaultConfig(num1, num2, num3, 8), 15)
        }
        val enableArray = AppHelpers.optJSONArray("special_god", propertiesJson)

        // setting is null when no special_god list is found. Otherwise it is a ConfigList holding
        // only the entries that pass the checks below.
        val setting = (enableArray?.let { arr ->
            val objects = AppHelpers.toList(arr)
                ?.mapNotNull { it as? JSONObject }

            objects?.let { list ->
                val items = list.mapNotNull { item ->
                    val value = AppHelpers.optString("value", item) ?: return@mapNotNull null
                    val modeString = AppHelpers.optString("mode", item) ?: return@mapNotNull null

                    val mode = when (modeString) {
                        "number" -> OptionMode.NUMBER
                        "boolean" -> OptionMode.BOOLEAN
                        "level" -> OptionMode.LEVEL
                        "string" -> OptionMode.STRING
                        else -> return@mapNotNull null
                    }

                    // A missing options array gives an empty list, and option objects without a
                    // key are left out, so an item is never rejected because of its options.
                    val options = AppHelpers.optJSONArray("options", item)
                        ?.let { AppHelpers.toList(it) }
                        ?.let { rawList ->
                            rawList.mapNotNull { it as? JSONObject }
                                .mapNotNull { opt ->
                                    val key = AppHelpers.optString("key", opt)
                                    key?.let { OptionItem(it) }
                                }
                        } ?: emptyList()

                    ConfigOption(
                        value = value,
                        mode = mode,
                        options = options
                    )
                }
                ConfigList(items)
            }
        })

        val replyArray = AppHelpers.optJSONArray("client", AppHelpers.optJSONObject("ets", osdCfg))
        // coinConfig holds the key strings of the ets client objects. It is an empty list, not
        // null, when no array is found or no object has a key.
        val coinConfig = replyArray?.let { arr ->
            val objects = arr.let { AppHelpers.toList(it) }
                ?.mapNotNull { it as? JSONObject }

            objects?.mapNotNull { obj -> AppHelpers.optString("key", obj) } ?: emptyList()
        } ?: emptyList()

        val bundleConfig: BundleMap
        val persistedList = mutableListOf<PersistedEntry>()
        val nativeMap = hashMapOf<String, BundleConfig>()
        val issuesObj = AppHelpers.optJSONObject("issues", osdCfg)
        // Only the JSON object values of the issues map are kept, in the map's iteration order;
        // the map keys are ignored because each issue carries its own id_issue.
        val issues = issuesObj?.let { obj ->
            AppHelpers.toMap(obj)
                ?.mapNotNull { (_, it) -> it as? JSONObject }
        }
        if (issues != null) {
            for (issue in issues) {
                // An issue without id_issue or chance_mode is skipped entirely, so it adds neither
                // a persisted entry nor a bundle.
                val issueId = AppHelpers.optString("id_issue", issue) ?: continue
                val chanceMode = AppHelpers.optString("chance_mode", issue) ?: continue
                // An unknown chance_mode does not skip the issue; for example, "abtest" is kept
                // with ResultCode.ERROR.
                val resultCode = when (chanceMode) {
                    "xytest" -> ResultCode.ALPHA
                    "fasttest" -> ResultCode.GAMMA
                    "result" -> ResultCode.BETA
                    else -> ResultCode.ERROR
                }

                // Unlike chance_mode, an unknown or missing issue_mode skips the whole issue.
                val addRange = when (AppHelpers.optString("issue_mode", issue)) {
                    "forever" -> StateType.FOREVER
                    "app_forever" -> StateType.APP_FOREVER

                    else -> continue
                }

                val chanceId = AppHelpers.optString("id_chance", issue)
                val argsObj = AppHelpers.optJSONObject("args", issue)
                // descriptor is null when there is no args object. When args exists but has no
                // edition, the continue skips the whole issue, because it applies to the issue
                // loop.
                val descriptor = if (argsObj != null) {
                    val edition = AppHelpers.optInt("edition", argsObj) ?: continue
                    // Arg entries lacking n or i are dropped, and when two entries share a name,
                    // toMap keeps the later one.
                    val argsList = AppHelpers.optJSONArray("arg_list", argsObj)
                        ?.let { AppHelpers.toList(it) }
                        ?.mapNotNull { it as? JSONObject }
                        ?.mapNotNull { entry ->
                            val name = AppHelpers.optString("n", entry) ?: return@mapNotNull null
                            val index = AppHelpers.optInt("i", entry) ?: return@mapNotNull null
                            name to Descriptor(name, index)
                        }
                        ?.toMap() ?: emptyMap()
                    Icon(edition, argsList, 3)
                } else {
                    null
                }

                val ets = AppHelpers.optJSONObject("ets", issue)
                val retainKeys = ets?.let { AppHelpers.optJSONArray("issue", it) }
                    ?.let { AppHelpers.toList(it) }
                    ?.mapNotNull { it as? JSONObject }
                    ?.mapNotNull { AppHelpers.optString("key", it) }

                val sendKeys = ets?.let { AppHelpers.optJSONArray("client", it) }
                    ?.let { AppHelpers.toList(it) }
                    ?.mapNotNull { it as? JSONObject }
                    ?.mapNotNull { AppHelpers.optString("key", it) }

                val chanceParams = AppHelpers.optJSONObject("parameters", issue)?.let {
                    a_2.u(it)
                }

                // The issue's entry is added before the bundle checks, so issues without bundle
                // sorting still appear in persistedList.
                persistedList.add(
                    PersistedEntry(
                        issueId,
                        chanceId,
                        addRange,
                        descriptor,
                        chanceParams,
                        resultCode
                    )
                )

                // Only string elements count, so an issue whose sorting list is missing or holds
                // no strings gets no BundleConfig.
                val values = AppHelpers.optJSONArray("native_t_bundle_sorting", issue)
                    ?.let { AppHelpers.toList(it) }
                    ?.mapNotNull { it as? String }
                    ?: emptyList()

                if (values.isEmpty()) {
                    continue
                }

                // groups can stay empty, for example when native_t_bundle is absent, yet a
                // BundleConfig with the sorting list is still stored for the issue.
                val groups = hashMapOf<String, ChanceSet>()
                val bundleMap = AppHelpers.toMap(AppHelpers.optJSONObject("native_t_bundle", issue))
                if (bundleMap != null) {
                    // The label lets a bad god entry or a missing inputs array abandon only the
                    // current group, leaving the issue loop running.
                    groupLoop@ for ((groupId, groupValue) in bundleMap) {
                        val groupObj = groupValue as? JSONObject ?: continue
                        // A group lacking top_t_god_percentage is skipped.
                        val chancePercentage = AppHelpers.optInt("top_t_god_percentage", groupObj) ?: continue

                        val gods = hashMapOf<String, ConditionGroup>()

                        val godMapJson = AppHelpers.optJSONObject("god", groupObj)
                        if (godMapJson != null) {
                            val godMap = AppHelpers.toMap(godMapJson)
                            if (godMap != null) {
                                for ((godKey, godValue) in godMap) {
                                    // A malformed god entry drops the whole group
                                    val godObj = godValue as? JSONObject ?: continue@groupLoop
                                    // Inputs without an input value are dropped one by one, but a
                                    // god with no inputs array abandons the whole group.
                                    val inputs = AppHelpers.optJSONArray("inputs", godObj)
                                        ?.let { AppHelpers.toList(it) }
                                        ?.mapNotNull { it as? JSONObject }
                                        ?.mapNotNull { item ->
                                            val operator = when (AppHelpers.optString("if", item)) {
                                                "less" -> ConditionOperator.LESS
                                                "more" -> ConditionOperator.MORE
                                                "is" -> ConditionOperator.IS
                                                "contain" -> ConditionOperator.CONTAIN
                                                "not" -> ConditionOperator.NOT
                                                "not_less" -> ConditionOperator.NOT_LESS
                                                "not_more" -> ConditionOperator.NOT_MORE
                                                "not_contain" -> ConditionOperator.NOT_CONTAIN
                                                else -> {
                                                    AppHelpers.optString("if", item);
                                                    // An unrecognised or missing if value keeps the
                                                    // input with UNKNOWN; the match is case-sensitive,
                                                    // so "Less" also becomes UNKNOWN.
                                                    ConditionOperator.UNKNOWN
                                                }
                                            }

                                            val input = AppHelpers.optValue("input", item) ?: return@mapNotNull null
                                            ConditionInput(operator = operator, value = input)
                                        } ?: continue@groupLoop

                                    // Any other handle value, or none at all, gives a null
                                    // handleType without skipping the god.
                                    val handleType = when (AppHelpers.optString("handle", godObj)) {
                                        "qie" -> HandleType.QIE
                                        "huo" -> HandleType.HUO
                                        else -> null
                                    }

                                    gods[godKey] = ConditionGroup(handleType = handleType, inputs = inputs)
                                }
                            }
                        }

                        // A group with no chances array is skipped, but an array whose chances all
                        // fail the checks below still gives a group with an empty chance list.
                        val chanceArray = AppHelpers.optJSONArray("chances", groupObj)
                            ?.let { AppHelpers.toList(it) }
                            ?.mapNotNull { it as? JSONObject }
                            ?: continue

                        // A chance needs both id_chance and parameters. Each one becomes a
                        // PersistedEntry for this issue with the issue's range, no descriptor and
                        // no result code, and it is kept only inside the group, never added to
                        // persistedList.
                        val chances = chanceArray.mapNotNull { chanceObj ->
                            val chanceId = AppHelpers.optString("id_chance", chanceObj) ?: return@mapNotNull null
                            val paramsObj = AppHelpers.optJSONObject("parameters", chanceObj)
                                ?: return@mapNotNull null
                            val chanceParams = a_2.u(paramsObj)

                            PersistedEntry(
                                issueId,
                                chanceId,
                                addRange,
                                null,
                                chanceParams,
                                null
                            )
                        }

                        // gods stays empty when the group has no god object, and the group is
                        // still stored with an empty GodTable.
                        val godTable = GodTable(gods)
                        // The groupId here is the bundle map key, which shadows the outer
                        // ts_config id inside this loop.
                        groups[groupId] = ChanceSet(chancePercentage, chances, godTable)
                    }
                }
                // A later issue with the same issue id replaces the earlier bundle in nativeMap,
                // while persistedList keeps the entries of both.
                nativeMap[issueId] = BundleConfig(groups, values)
            }
        }
        // The map is wrapped even when no issue produced a bundle, giving a BundleMap over an
        // empty map.
        bundleConfig = BundleMap(nativeMap, 0)
        // The groupId passed here is the outer ts_config id again, since the group-loop variable
        // is out of scope.
        return ConfigValue(
            tsId,
            appKey,
            groupId,
            slg,
            setting,
            coinConfig,
            bundleConfig,
            persistedList
        )
    }
}
