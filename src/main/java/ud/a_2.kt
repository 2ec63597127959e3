package ud

import app.style.ColorPalette

/** A colour given as a config string ("#RRGGBB"), packed as Compose's Color value (hh.ComposeLambda kind 17's page colour). */
object a_2 {
    /** ColorPalette.colorOf: an empty or unparsable string gives Color.Unspecified. */
    @JvmStatic fun a(value: String?): Long = ColorPalette.colorOf(value).value.toLong()
}
