package account.login

import app.autofill.CacheKey
import androidx.compose.ui.geometry.Rect

/** A field's autofill node (app.autofill.CacheKey) read as ComposeLambda kind 3 reads it: its bounding box, held as extra. */
val CacheKey.bounds: Rect? get() = extra
