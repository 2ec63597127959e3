package app.ui.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.preferences.SharedPrefs
import app.ui2.StringResources
import java.util.Locale

/**
 * Shared view and Compose helpers: images and painters for compiled Compose code, units, bitmaps,
 * theme attributes, navigation and toasts.
 */
object UiHelpers {
    /** A guide plan's length in days (ProfileSaveAction stores [days] as "GuidePlanDays"). */
    class PlanSizeSpec(val days: Int)

    /**
     * The fixed plan (the focus-parts guide's, which ignores the weights): one 28-day cycle, the length
     * WeightChartBuilder assumes when none is stored. [weightBased] is what the caller passes (false).
     */
    @Suppress("UNUSED_PARAMETER")
    fun createSizeSpec(weightBased: Boolean): PlanSizeSpec = PlanSizeSpec(28)

    /**
     * The plan for moving from [currentKg] to [goalKg]: at half a kilogram a week, in whole 28-day cycles
     * (the plan repeats its 28 day files), one cycle at least.
     */
    fun computeSizeSpec(goalKg: Float, currentKg: Float): PlanSizeSpec {
        val weeks = Math.ceil(Math.abs(currentKg - goalKg) / 0.5).toInt()
        val cycles = maxOf(1, (weeks * 7 + 27) / 28)
        return PlanSizeSpec(cycles * 28)
    }

    /**
     * The plan tab's stage block row (ViewTypeAdapter kind 7): the row's progress bar shows how far the stage is done
     * (MyPlanBlockItem.getProgressPercent, 0-100). Views the row's layout does not hold stay unbound.
     */
    @JvmStatic
    fun bindBlockItem(binding: bindings.MyPlanDetailBinding, item: app.plan.MyPlanBlockItem) {
        binding.pbProgress?.progress = item.getProgressPercent()
    }

    /** The same block progress on the plan list's sticky header (MyPlanScrollListener). */
    fun bindBlockItem(binding: app.databinding.BlockBinding, item: app.plan.MyPlanBlockItem) {
        binding.pbProgress.progress = item.getProgressPercent()
    }


    /** Runs a composable with the composer that compiled-form code hands in. */
    @Suppress("UNCHECKED_CAST")
    private fun <R> Composer.call(block: @Composable () -> R): R = (block as (Composer, Int) -> R).invoke(this, 0)

    // Painters and images in compiled form

    /** The painter of a drawable resource (bitmap or vector). */
    @JvmStatic
    fun painterResource(id: Int, changed: Int, composer: Composer): Painter = composer.call { painterResource(id) }

    @JvmStatic
    fun loadVectorPainter(id: Int, changed: Int, composer: Composer): Painter = composer.call { painterResource(id) }

    /**
     * The foundation Image: bit 3 of [default] leaves the alignment, 4 the content scale, 5 the
     * alpha and 6 the colour filter at their defaults.
     */
    @JvmStatic
    fun Image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) {
        composer.call {
            androidx.compose.foundation.Image(
                painter, contentDescription, modifier ?: Modifier,
                if (default and 8 != 0 || alignment == null) Alignment.Center else alignment,
                if (default and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                if (default and 32 != 0) 1f else alpha,
                if (default and 64 != 0) null else colorFilter,
            )
        }
    }

    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)

    /** A drawable resource's painter in source form (app.recommend's badge). */
    @Composable
    @JvmStatic
    fun loadVectorPainter(id: Int): Painter = painterResource(id)

    /** The foundation Image in source form under the name app.recommend's badge calls. */
    @Composable
    @JvmStatic
    fun IconBox(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
        androidx.compose.foundation.Image(painter, contentDescription, modifier, contentScale = contentScale)

    /** The same Image under the name that LazyItemContent's cover background calls. */
    @JvmStatic
    fun IconBox(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)

    // Units and geometry

    /** [px] pixels in dp at the composition's density. */
    @Composable
    @JvmStatic
    fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

    /** The rectangle at packed offset [offset] with packed size [size] (two floats in one long each). */
    @JvmStatic
    fun offsetRect(offset: Long, size: Long): Rect {
        val left = Float.fromBits((offset ushr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return Rect(left, top, left + Float.fromBits((size ushr 32).toInt()), top + Float.fromBits(size.toInt()))
    }

    /** [bitmap] scaled to [width] x [height], filtered. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

    @JvmStatic
    fun upperCase(text: String): String = text.uppercase(Locale.ROOT)

    // Resources and theme

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    @JvmStatic
    fun formatString(id: Int, vararg args: Any?): String = StringResources.format(id, *args)

    /** The value of theme attribute [attr] in [context]'s theme, or null when the theme has none. */
    @JvmStatic
    fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /** Like resolveThemeAttribute, but a theme without [attr] is an error naming [owner]. */
    @JvmStatic
    fun requireThemeAttribute(attr: Int, context: Context, owner: String?): TypedValue =
        resolveThemeAttribute(context, attr) ?: throw IllegalArgumentException(
            "$owner requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme."
        )

    // Navigation and messages

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun showToast(id: Int, owner: Any?) = StringResources.showToast(id, owner)

    // Session

    /**
     * True while the account's cached session token (the signed-in one, else the anonymous one,
     * as AccountManager stores them in "account_manager") is non-empty: the app server's calls
     * need it.
     */
    @JvmStatic
    fun isCacheNonEmpty(): Boolean {
        val prefs = SharedPrefs.get("account_manager")
        return !prefs.getString("sessionToken", "").isNullOrEmpty() ||
            !prefs.getString("anonymitySessionToken", "").isNullOrEmpty()
    }
}
