package configbase

/**
 * The kinds of config value, each with the class that its values have.
 */
enum class ValueType(val valueClass: Class<*>) {
    STRING(String::class.java),
    BOOLEAN(java.lang.Boolean::class.java),
    INT(java.lang.Integer::class.java),
    DOUBLE(java.lang.Double::class.java),
}
