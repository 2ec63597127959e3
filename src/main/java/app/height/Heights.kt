package app.height

import app.beatmap.CursorUtil
import app.units.UnitValue
import units.UnitSystem

/** A height in centimetres: imperial heights are whole inches, metric ones tenths of a centimetre. */
fun heightInCm(height: UnitValue): Float = when (height.unitSystem) {
    UnitSystem.Imperial -> height.value * 2.54f
    UnitSystem.Metric -> height.value / 10f
}

/** A height for display, 5'10'' or 177.8 (the caller appends the metric unit): CursorUtil.formatHeight. */
fun formatHeight(height: UnitValue): String = CursorUtil.formatHeight(height)
