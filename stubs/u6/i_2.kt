// Library names: u6.i_2 is a merged class of helpers that compiled Compose code calls under short
// names; f0 is Modifier.clickable with its defaults mask, handed on to the real one; a, b, c hold the
// bitmap, canvas and draw scope that a shadow drawn to a bitmap reuses (app.util11.SharedUtils.drawToBitmap:
// kept while large enough). x0 is a Gson, whose toJson compiled code names k (extension below; LambdaDispatcher2 kind 21). Its
// other members (G, X) are left to their parts (see stubs/README.md).
package u6

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import com.google.gson.Gson

object i_2 {
    @JvmField var a: ImageBitmap? = null
    @JvmField var b: Canvas? = null
    @JvmField var c: CanvasDrawScope? = null

    /** Modifier.clickable(enabled, onClick = onClick) in compiled form: mask bit 0 leaves enabled at its default (true). */
    @JvmStatic fun f0(mask: Int, modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick)

    /**
     * A click modifier in compiled form (AppHelpers.showFooter): clickable(enabled, onClick), with the
     * default ripple when ripple is true and no indication when it is false (the flag's job is
     * not decidable from its one caller, which passes true).
     */
    @JvmStatic fun e0(modifier: Modifier, enabled: Boolean, ripple: Boolean, onClick: () -> Unit): Modifier =
        if (ripple) modifier.clickable(enabled = enabled, onClick = onClick)
        else modifier.clickable(null, null, enabled = enabled, onClick = onClick)

    /** A Gson for the JSON-valued preference writes (LambdaDispatcher2 kind 21). */
    @JvmStatic fun x0(): Gson = Gson()
}

/** Gson.toJson(value) under its compiled name. */
fun Gson.k(value: Any?): String = toJson(value)
