/*
 * Pairs a key-to-text map with a set of error keys, both empty by default.
 */
package i18n

data class ParrotQueryContentStringsResult(
    val i18nMap: Map<String, String> = emptyMap(),
    val i18nErrorKeys: Set<String> = emptySet(),
)
