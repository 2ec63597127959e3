// Library names: the Compose runtime's Composer under the renamed names that the app's
// compiled-form Compose code imports from runtime (androidx.compose.runtime.Composer and
// Composer.Empty).
package runtime

/** Composer.Empty, the marker of a slot that holds nothing yet. */
object Composers {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
