package units

/**
 * The user's units. Imperial values are whole pounds and inches; metric values are kept in tenths
 * of a kilogram or centimetre and shown with one decimal.
 */
enum class UnitSystem(val label: String) {
    Imperial("lbs"),
    Metric("kg"),
}
