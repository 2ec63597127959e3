package render

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Blurs a bitmap in place with RenderScript's intrinsic blur (BlurSnapshot falls back to a stack blur when it throws RSRuntimeException). */
@Suppress("DEPRECATION")
object RenderScriptBlur {
    @JvmStatic
    fun blur(context: Context, bitmap: Bitmap, radius: Int) {
        val script = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(script, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            val output = Allocation.createTyped(script, input.type)
            val blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
            // The intrinsic takes radii in (0, 25].
            blur.setRadius(radius.coerceIn(1, 25).toFloat())
            blur.setInput(input)
            blur.forEach(output)
            output.copyTo(bitmap)
        } finally {
            script.destroy()
        }
    }
}
