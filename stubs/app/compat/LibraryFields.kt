// Same-package stand-ins for library fields that app.compat.TaggedHolder reads under their compiled names:
// RecyclerView.LayoutParams' package-private mDecorInsets (decorInsets), RecyclerView's adapter as m0 whose recycle(holder)
// is onViewDetachedFromWindow (the child-removal path tells the adapter its holder left the window), and
// ProxyBillingActivityV2's private result receiver (w0; the served 7.1.1 keeps the external-offer receiver in field zzd).
package app.compat

import android.graphics.Rect
import android.os.ResultReceiver
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivityV2

val RecyclerView.LayoutParams.decorInsets: Rect
    get() = RecyclerView.LayoutParams::class.java.getDeclaredField("mDecorInsets").let {
        it.isAccessible = true
        it.get(this) as Rect
    }

val RecyclerView.m0: RecyclerView.Adapter<*>? get() = adapter

@Suppress("UNCHECKED_CAST")
fun RecyclerView.Adapter<*>.recycle(holder: RecyclerView.ViewHolder) =
    (this as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewDetachedFromWindow(holder)

val ProxyBillingActivityV2.w0: ResultReceiver?
    get() = ProxyBillingActivityV2::class.java.getDeclaredField("zzd").let {
        it.isAccessible = true
        it.get(this) as ResultReceiver?
    }
