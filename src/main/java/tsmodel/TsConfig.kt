package tsmodel

import model2.PersistedEntry

/**
 * The test-solution config that app.remoteconfig.TsConfigParser reads from the app's "ts_config"
 * asset; one made of nulls and empty lists stands for no config (AppSingletonFactory's fallback).
 */
data class ConfigValue(
    val id: Int?,
    val appKey: String?,
    val groupId: String?,
    /** The session client settings ("properties"."client": s_g, c_t, t_r), as TsConfigParser builds them. */
    val client: Any?,
    val specialGods: ConfigList?,
    val clientEtKeys: List<String>,
    val bundles: BundleMap?,
    val entries: List<PersistedEntry>
)

/** A special_god entry's kind of value. */
enum class OptionMode { NUMBER, BOOLEAN, LEVEL, STRING }

data class OptionItem(val key: String)

data class ConfigOption(val value: String, val mode: OptionMode, val options: List<OptionItem>)

data class ConfigList(val items: List<ConfigOption>)

/** A god input's comparison ("if"); UNKNOWN for one that is not known. */
enum class ConditionOperator { LESS, MORE, IS, CONTAIN, NOT, NOT_LESS, NOT_MORE, NOT_CONTAIN, UNKNOWN }

data class ConditionInput(val operator: ConditionOperator, val value: Any)

/** A god's "handle". */
enum class HandleType { QIE, HUO }

data class ConditionGroup(val handleType: HandleType?, val inputs: List<ConditionInput>)

data class GodTable(val gods: Map<String, ConditionGroup>)

/** One native bundle group: its top god percentage, its chances and its gods. */
data class ChanceSet(val percentage: Int, val chances: List<PersistedEntry>, val godTable: GodTable)

/** An issue's native bundle: its groups by id and their sorting. */
data class BundleConfig(val groups: Map<String, ChanceSet>, val sorting: List<String>)

data class BundleMap(val bundles: Map<String, BundleConfig>, val version: Int)
