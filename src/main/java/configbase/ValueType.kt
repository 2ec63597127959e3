package configbase

/**
 * The kinds of config value, each with the class that its values have (Kotlin's primitive classes,
 * as PrefsStore.getValue tells them apart).
 */
enum class ValueType(val valueClass: Class<*>) {
    STRING(String::class.java),
    BOOLEAN(Boolean::class.java),
    INT(Int::class.java),
    DOUBLE(Double::class.java),
}
