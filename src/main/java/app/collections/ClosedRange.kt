package app.collections

/** A range closed at both ends, as the app's copied progressions name their type (app.range.CharProgression). */
interface ClosedRange
