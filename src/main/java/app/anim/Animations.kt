package app.anim

import M0.callComposable
import android.content.Context
import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.res.ResourcesCompat
import app.ui2.StringResources
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/** The guide's Lottie charts in compiled form (app.guide3.BoxContentBuilder's goal page) and the strings beside them. */
object Animations {
    @JvmStatic
    fun getString(id: Int): String = StringResources.getString(id)

    /**
     * Plays the asset animation [file] once, its pictures under [imagesFolder]; texts of its text layers that [texts]
     * names show the value given for them, and its fonts come from [fonts] (family -> style -> font resource, from
     * [assets]: keyed "family-style" as Lottie looks them up). The other compiled arguments are the defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animation(
        modifier: Modifier, assets: Context, file: String, imagesFolder: String?, a4: Int, a5: Boolean,
        texts: Map<String, String>?, fonts: Map<String, Map<String, Int>>?, a8: Any?, a9: Any?, a10: Any?, a11: Any?,
        a12: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.callComposable {
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(file), imageAssetsFolder = imagesFolder)
        val textProperty = rememberLottieDynamicProperty(LottieProperty.TEXT, "**") { frame ->
            texts?.get(frame.startValue.toString()) ?: frame.startValue
        }
        val fontMap = remember(fonts) {
            val typefaces = HashMap<String, Typeface>()
            fonts?.forEach { (family, styles) ->
                styles.forEach { (style, id) ->
                    ResourcesCompat.getFont(assets, id)?.let { typefaces["$family-$style"] = it }
                }
            }
            typefaces
        }
        LottieAnimation(composition, modifier, dynamicProperties = rememberLottieDynamicProperties(textProperty), fontMap = fontMap)
    }
}
