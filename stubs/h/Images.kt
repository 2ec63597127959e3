// Library names: Compose's Image and painterResource under the short name h.a_2 that compiled-form code
// calls: d = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) (a set
// bit of defaults leaves an argument at its default: 1 contentDescription, 2 modifier, 3 alignment,
// 4 contentScale, 5 alpha, 6 colorFilter); E(id, changed, composer) = painterResource(id);
// G(initialPage, mask, composer) = accompanist's rememberPagerState; B(composer) the navigation bars' bottom inset in dp.
package h

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun dflt(bit: Int) = defaults and (1 shl bit) != 0
        composer.callComposable {
            Image(
                painter,
                if (dflt(1)) null else contentDescription,
                if (dflt(2) || modifier == null) Modifier else modifier,
                if (dflt(3) || alignment == null) Alignment.Center else alignment,
                if (dflt(4) || contentScale == null) ContentScale.Fit else contentScale,
                if (dflt(5)) 1f else alpha,
                if (dflt(6)) null else colorFilter,
            )
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun E(id: Int, changed: Int, composer: Composer): Painter = composer.callComposable { painterResource(id) }

    /** The navigation bars' bottom inset in dp (WindowInsets.navigationBars), read in composition. */
    @JvmStatic
    fun B(composer: Composer): Float = composer.callComposable {
        with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp().value }
    }

    /** accompanist's rememberPagerState(initialPage) in compiled form (mask bit 0: initialPage left at 0). */
    @JvmStatic
    fun G(initialPage: Int, mask: Int, composer: Composer): com.google.accompanist.pager.PagerState =
        composer.callComposable { com.google.accompanist.pager.rememberPagerState(if (mask and 1 != 0) 0 else initialPage) }
}
