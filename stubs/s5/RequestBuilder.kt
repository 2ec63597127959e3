// Library names: Coil's ImageRequest.Builder (coil.request) members under the short names that compiled
// code sets (`import s5.a/b/c/d/f/i/j`): c the data, c(key) memoryCacheKey, f diskCacheKey, j
// diskCachePolicy, i transformations, b(res) placeholder, d(res) error, a() build. The setters are
// write-only: a Builder keeps its fields private, so the getters give null.
package s5

import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.Transformation

var ImageRequest.Builder.c: Any?
    get() = null
    set(value) { data(value) }

fun ImageRequest.Builder.c(key: String?): ImageRequest.Builder = memoryCacheKey(key)

var ImageRequest.Builder.f: String?
    get() = null
    set(value) { diskCacheKey(value) }

var ImageRequest.Builder.j: CachePolicy?
    get() = null
    set(value) { if (value != null) diskCachePolicy(value) }

var ImageRequest.Builder.i: List<Transformation>?
    get() = null
    set(value) { transformations(value ?: emptyList()) }

fun ImageRequest.Builder.b(resId: Int): ImageRequest.Builder = placeholder(resId)

fun ImageRequest.Builder.d(resId: Int): ImageRequest.Builder = error(resId)

fun ImageRequest.Builder.a(): ImageRequest = build()
