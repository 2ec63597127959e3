/*
 * Context-holding factory that fills several loading roles: it builds a loader chosen by kind,
 * looks up the connectivity service, creates codec decoders by one of two adapter paths, loads
 * drawables by resource id, and builds typefaces with font variation settings. The kind given at
 * construction only affects buildLoader. The other members read the context and nothing else.
 */
package app.db.query

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import app.callbacks.AnimatedViews
import app.range.MathUtils
import app.util3.SharedUtils
import app.util7.Anchor
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecThreadSupplier
import com.bumptech.glide.d_2
import dispatch.ScreenTracker
import fontres.FontLoader
import fonts.FontResource
import fonts.PaintCache
import loader.Callback2
import loader.ContextLoader
import loader.Delegate
import loader.Payload
import loader.ResourceModelLoader
import loader.ResourceProvider
import media.MimeTypeUtil
import media.TrackFormat
import mediautil.Assertions
import mediautil.MediaUtil
import strings.ListJoiner
import com.bumptech.glide.util.GlideSuppliers
import variation.VariationFormatter
import java.io.IOException
import java.io.InputStream

class ResourceFactory(
    /**
     * Context used when retrieving resources.
     */
    val context: Context,
    val kind: Int
) : Callback2, ResourceProvider, GlideSuppliers.GlideSupplier<Any?>, CodecAdapterFactory {

    /**
     * Stores the application context rather than the context passed in, and uses kind 1, which
     * falls to the else branch of buildLoader and yields a ContextLoader.
     */
    constructor(context: Context) : this(context.applicationContext, 1)

    override fun buildLoader(payload: Payload): Delegate {
        // Kind 2 passes this factory itself to the ResourceModelLoader. Kind 3 first asks the
        // payload for an Int-to-InputStream delegate and wraps that instead. Every other kind, 1
        // included, gets a ContextLoader.
        return when (kind) {
            2 -> ResourceModelLoader(context, this)
            3 -> {
                val s: Delegate = payload.build(Int::class.javaObjectType, InputStream::class.java)
                ResourceModelLoader(context, s)
            }
            else -> ContextLoader(context, 1)
        }
    }

    override fun getType(): Class<out Drawable> {
        return Drawable::class.java
    }

    /**
     * "connectivity" is the platform's connectivity service name; the nullable cast lets a missing
     * service come back as null instead of throwing.
     */
    override fun get(): ConnectivityManager? {
        return this.context
            .getSystemService(
                "connectivity"
            ) as ConnectivityManager?
    }

    override fun releaseDrawable(resource: Any?) {
        val drawable = resource as Drawable?
    }

    @Throws(IOException::class)
    override fun createDecoder(request: AnimatedViews): CodecAdapter {
        // Below API 31 the asynchronous adapter is only used on Amazon TV devices
        val videoMediaCodecEnabled = Build.VERSION.SDK_INT < 31  && (context == null || !context.packageManager
            .hasSystemFeature("com.amazon.hardware.tv_screen"))
        // The flag is true only below API 31 when the package manager lacks the TV-screen feature;
        // that case goes through ScreenTracker. On API 31 and above, or with the feature present,
        // the asynchronous adapter branch runs.
        if (videoMediaCodecEnabled
        ) {
            return ScreenTracker(29).createDecoder(request)
        } else {
            // The request format must be a TrackFormat or the cast throws; the track type comes
            // from its sample MIME type and is used both for the log line and for the two thread
            // suppliers.
            val trackType: Int = MimeTypeUtil.getTrackType((request.format as TrackFormat).sampleMimeType)
            Assertions.log(
                "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.getTrackTypeString(
                    trackType
                )
            )
            // Both CodecThreadSupplier instances get the same track type and differ only in their
            // second argument, 0 and 1.
            return Anchor(29, CodecThreadSupplier(trackType, 0),
                    CodecThreadSupplier(trackType, 1))
                .createDecoder(request)
        }
    }

    /**
     * Returns null for a null request or when the font can't be loaded. With no variation settings
     * it returns the loaded typeface as is; otherwise it applies the settings through a Paint and
     * returns the Paint's typeface.
     */
    fun createTypeface(request: FontResource?): Typeface? {
        return if (request is FontResource) {
            val resId: Int = request.resId

            val typeface = FontLoader.loadFont(context, resId)

            val variationSettings = request.variationSettings

            val sdkInt: Int = android.os.Build.VERSION.SDK_INT

            if (typeface == null) {
               return null
            }
            if (variationSettings.settings.isEmpty()) {
                return typeface
            }

            // One Paint is reused per thread through PaintCache.threadPaint and is created and
            // stored on first use. Its variation settings are cleared first so a previous call's
            // string does not carry over.
            val paint = (PaintCache.threadPaint.get() as Paint?) ?: Paint().also { PaintCache.threadPaint.set(it) }
            paint.setFontVariationSettings(null)
            paint.setTypeface(typeface)

            val density = SharedUtils.createDensity(context)

            // Only on API 31 and above, and only when the configuration value is not
            // Int.MAX_VALUE, which the platform uses for an undefined adjustment, does the user's
            // font weight adjustment apply; otherwise it is 0.
            val fontWeightAdjustment: Int =
                if (sdkInt >= 31 && context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE) {
                    context.resources.configuration.fontWeightAdjustment
                } else {
                    0
                }

            val variationSettingsString: String
            if (fontWeightAdjustment == 0) {
                variationSettingsString =
                    ListJoiner.joinToString(variationSettings.settings, null, VariationFormatter(density), 31)
            } else {
                val joined = ListJoiner.joinToString(variationSettings.settings, null, VariationFormatter(density), 31)
                // The adjustment is added to a base weight of 400 and kept within 1 to 1000: an
                // adjustment of 300 gives 700.0, and -500 gives -100, which is raised to 1.0.
                val weight = MathUtils.coerceIn(fontWeightAdjustment + 400.0f, 1.0f, 1000.0f)
                // Settings are never empty here, because the earlier check returned for an empty
                // list, so the separator is always a comma; a weight of 700.0 appends ",'wght'
                // 700.0" to the joined string.
                val s = if (!variationSettings.settings.isEmpty()) "," else
                    ""
                variationSettingsString = joined + s + "'wght' " + weight
            }

            paint.setFontVariationSettings(
                variationSettingsString
            )

            // Returns the typeface read back from the Paint after the variation string is set, not
            // the loaded typeface itself.
            paint.typeface
        } else {
            null
        }
    }

    override fun loadDrawable(
        resId: Int,
        theme: Resources.Theme?,
        resources: Resources?
    ): Any? {
        return d_2.R(context, context, resId, theme)
    }
}
