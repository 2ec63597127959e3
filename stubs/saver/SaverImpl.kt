// Library names: runtime-saveable's Saver(save, restore) under the merged name app.core.AppUtils calls (kind 27).
package saver

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNUSED_PARAMETER")
fun SaverImpl(kind: Int, save: SaverScope.(Any?) -> Any?, restore: (Any) -> Any?): Saver<Any?, Any> =
    Saver(save = { value -> save(value) }, restore = restore)
