// Same-package stand-ins for library members that app.util2.TaggedWrapper reads under their compiled names:
// RecyclerView.LayoutParams' package-private mDecorInsets (decorInsets) and the LayoutManager's height (layoutHeight);
// NestedScrollView's fling target: j(pixels) scrolls by them, d its OverScroller (mScroller), the vertical scroll factor
// (package-private); ProxyBillingActivityV2's alternative-billing result receiver (u0: the served field zzc);
// ImageProxy.getFrameInfo() = its image info.
package app.util2

import android.graphics.Rect
import android.os.ResultReceiver
import android.util.TypedValue
import android.widget.OverScroller
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivityV2

val RecyclerView.LayoutParams.decorInsets: Rect
    get() = RecyclerView.LayoutParams::class.java.getDeclaredField("mDecorInsets").let {
        it.isAccessible = true
        it.get(this) as Rect
    }

val RecyclerView.LayoutManager.layoutHeight: Int get() = height

fun NestedScrollView.j(pixels: Int) = scrollBy(0, pixels)

val NestedScrollView.d: OverScroller
    get() = NestedScrollView::class.java.getDeclaredField("mScroller").let {
        it.isAccessible = true
        it.get(this) as OverScroller
    }

/** The list-preferred item height in pixels, as NestedScrollView's package-private getVerticalScrollFactorCompat reads it. */
fun NestedScrollView.getVerticalScrollFactorCompat(): Float {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(android.R.attr.listPreferredItemHeight, value, true)) {
        value.getDimension(context.resources.displayMetrics)
    } else 0f
}

val ProxyBillingActivityV2.u0: ResultReceiver?
    get() = ProxyBillingActivityV2::class.java.getDeclaredField("zzc").let {
        it.isAccessible = true
        it.get(this) as ResultReceiver?
    }

fun ImageProxy.getFrameInfo(): ImageInfo = imageInfo
