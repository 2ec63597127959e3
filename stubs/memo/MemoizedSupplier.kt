// Stand-in for Glide's private memoizing supplier (GlideSuppliers.memorize): asks the given supplier once, on the first get, and keeps the answer.
package memo

import com.bumptech.glide.util.GlideSuppliers

class MemoizedSupplier<T>(private val supplier: GlideSuppliers.GlideSupplier<T>) : GlideSuppliers.GlideSupplier<T> {
    @Volatile private var value: T? = null

    override fun get(): T {
        value?.let { return it }
        synchronized(this) {
            return value ?: supplier.get().also { value = it }
        }
    }
}
