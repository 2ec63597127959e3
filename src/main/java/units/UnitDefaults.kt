package units

/**
 * The weight shown before the user gives one: 68 kg (WsUserInfoStore's default), in tenths of a
 * kilogram or whole pounds.
 */
fun UnitSystem.defaultUnitValue(): Int = when (this) {
    UnitSystem.Imperial -> 150
    UnitSystem.Metric -> 680
}
