package helpers

import java.util.Locale

/** Number formatting's locales: DEFAULT is the locale that String.format uses when none is given (WorkoutComposables.
 *  colorToRgbaString reads it and formats in Locale.US all the same). */
object Formats {
    @JvmField
    val DEFAULT: Locale = Locale.getDefault(Locale.Category.FORMAT)
}
