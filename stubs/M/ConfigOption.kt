// Library names: CameraX Config.Option (a = id, c = token), as app.sorting.SortComparator
// (kind 13: options by id) and app.util11.SharedUtils (the capture request keys) read it.
package M

val androidx.camera.core.impl.Config.Option<*>.a: String get() = id
val androidx.camera.core.impl.Config.Option<*>.c: Any? get() = token
