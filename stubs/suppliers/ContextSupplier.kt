// Stand-in for Glide's connectivity-manager supplier (kind 5): the context's ConnectivityManager.
package suppliers

import android.content.Context
import com.bumptech.glide.util.GlideSuppliers

class ContextSupplier(private val context: Context, private val kind: Int) : GlideSuppliers.GlideSupplier<Any?> {
    override fun get(): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
}
