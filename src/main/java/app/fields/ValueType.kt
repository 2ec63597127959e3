package app.fields

/** The type of a form field's value (FormReader.lookup). */
enum class ValueType {
    INTEGER_TYPE,
    DOUBLE_TYPE,
    STRING_TYPE,
    LONG_TYPE,
    BOOLEAN_TYPE,
    SLOT_KEY_TYPE,
}
