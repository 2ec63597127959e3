/*
 * Value type for one translated string: language, key, value and update time.
 */
package life.enerjoy.parrot.db

data class ParrotStringsEntity(
    val id: Long = 0,

    val language: String = "",

    val key: String = "",

    val value: String = "",

    val updateUnix: Long = 0L
)
