// Library name: Coil's request Options (coil.request.Options: the context, size and bitmap config a keyer sees) under
// the name app.image.UriCacheKeyGenerator takes it by.
package imaging

typealias SizeResolver = coil.request.Options
