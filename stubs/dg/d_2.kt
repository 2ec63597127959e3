// Library names: dg.d_2 is a merged class of library helpers under one short name; each member hands on to the real one:
// W = Brush.verticalGradient(colors) (ProfileComposables.Header: the band below continues the gradient's last stop),
// V = Brush.horizontalGradient(colors) (BoostComposablesKt's label fills, the other gradient of the two).
// P = Okio's ByteString.encodeUtf8 over the app's io.peek.k_2 (Okio's ByteString under its merged name).
// L stands in for an unidentified library companion member that SettingsLambdaSelector kind 25 hands mi.g_2's value to
// (no creator of kind 25; which member it was is not told): it hands the value on unchanged.
package dg

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object d_2 {
    @JvmStatic
    fun W(colors: List<Color?>): Brush = Brush.verticalGradient(colors.map { it!! })

    @JvmStatic
    fun V(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

    @JvmStatic
    fun L(value: Any?): Any? = value

    /** Okio's ByteString.encodeUtf8 (io.peek.a_2's Base64 alphabets): the text's UTF-8 bytes as a byte string. */
    @JvmStatic
    fun P(text: String): io.peek.k_2 = io.peek.k_2(text.encodeToByteArray())
}
