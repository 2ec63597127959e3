package app.heightsystem

/**
 * The height sheet's measuring system (app.util6.AppUtils.HeightSystemSheet / HeightSystemContent): the
 * user's units, Imperial (inches) or Metric (millimetres), as app.userinfo.HeightUnit names the same enum.
 */
typealias HeightSystem = units.UnitSystem

/** A height that the sheet offers first (HeightSystemContent's option): its value in the system's unit. */
class HeightOption(@JvmField val height: Int)
