// Library name: Glide's GlideSuppliers.GlideSupplier (get) over Any?, as app.holder.ResourceHolder supplies Glide's registry.
package supplier

typealias ValueSupplier = com.bumptech.glide.util.GlideSuppliers.GlideSupplier<Any?>
