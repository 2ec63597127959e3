// Library name: android.support.v4.media.session.a_2 is a merged class of library helpers that
// compiled code calls under short names; each member hands on to the real one. (The app's own members
// of this name are added by their owners; see stubs/README.md.) Sizes come back packed as compiled
// Compose code passes them (TextUnit's Long).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media.session

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.Navigator

object a_2 {
    /** The Facebook SDK's ExceptionAnalyzer.execute (app.crash.CrashHandler analyzes a crash from the SDK's frames). */
    @JvmStatic fun k(e: Throwable) = com.facebook.internal.instrument.ExceptionAnalyzer.execute(e)

    /** The app's own: a view's text from a string resource id, as StringResources reads it (the downloaded text of the language in use, else the resource; MainFragment's tab label, the buttons and banners). */
    @JvmStatic fun z(view: android.widget.TextView, resId: Int) { view.text = app.ui2.StringResources.text(view.context, resId) }

    /** The device's stable (factory) density: a larger density means the user raised the display size. */
    @JvmStatic fun l(context: android.content.Context): Float = android.util.DisplayMetrics.DENSITY_DEVICE_STABLE / 160f

    /**
     * kotlin.ResultKt.throwOnFailure: rethrows the exception that a failed Result holds (Java passes
     * the raw result, Kotlin's invokeSuspend(result: Result<Any?>) a boxed Result).
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic fun B(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
        if (result is Result.Failure) throw result.exception
    }

    /** Room's StringUtil.appendPlaceholders: count "?" separated by commas. */
    @JvmStatic fun f(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)

    /** Navigation's name for a navigator class: its @Navigator.Name. */
    @JvmStatic fun m(navigatorClass: Class<*>): String =
        navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
            ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")

    /** Int.sp, packed. */
    @JvmStatic fun o(value: Int): Long = value.sp.packedValue

    /** Float.sp, packed. */
    @JvmStatic fun o(value: Float): Long = value.sp.packedValue

    /** Double.sp, packed. */
    @JvmStatic fun n(value: Double): Long = value.sp.packedValue

    /** TextUnit(value, type) packed: the unit type in the high bits (1L shl 32 = sp), the float's bits in the low 32. */
    @JvmStatic fun w(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

    /** Modifier.scale(scale). */
    @JvmStatic fun x(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)

    /** The app's own: whether [view] shows on screen now (shown, with some of it inside the window), as the fragment-view watchers report it. */
    @JvmStatic fun r(view: android.view.View): Boolean = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    /** The app's own: runs [onClick] when [view] is clicked (DateTitleView's arrows). */
    @JvmStatic fun y(view: android.view.View, onClick: (android.view.View) -> Unit) = view.setOnClickListener(onClick)

    /** Dialog(onDismissRequest, properties, content) in compiled form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(onDismissRequest: () -> Unit, properties: DialogProperties, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        composer.callComposable { Dialog(onDismissRequest, properties) { content(currentComposer, 0) } }
    }

    /**
     * The app's own config merge (ConfigLoader): a new map with base's entries and then override's;
     * where both hold a map under one key the two maps are merged the same way, else override's
     * value wins.
     */
    @JvmStatic
    fun v(base: Map<String, Any?>, override: Map<String, Any?>): Map<String, Any?> {
        val merged = LinkedHashMap(base)
        for ((key, value) in override) {
            val old = merged[key]
            @Suppress("UNCHECKED_CAST")
            merged[key] = if (old is Map<*, *> && value is Map<*, *>) v(old as Map<String, Any?>, value as Map<String, Any?>) else value
        }
        return merged
    }

    /**
     * An app composable merged into this class (app.guide3.ThemedContentLambda's last variant, which nothing
     * constructs yet): a clickable mark at [alpha] drawn through the given colour filter.
     */
    @JvmStatic fun d(modifier: Modifier, alpha: Float, onClick: () -> Unit, colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int) =
        composer.callComposable {
            androidx.compose.foundation.Canvas(modifier.clickable(onClick = onClick)) {
                drawCircle(androidx.compose.ui.graphics.Color.White, alpha = alpha, colorFilter = colorFilter)
            }
        }
}
