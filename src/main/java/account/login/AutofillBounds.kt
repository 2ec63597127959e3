package account.login

import app.autofill.CacheKey
import geometry.LayoutBounds

/** A field's autofill node (app.autofill.CacheKey) read as ComposeLambda kind 3 reads it: its bounding box, held as extra. */
val CacheKey.bounds: LayoutBounds? get() = extra
