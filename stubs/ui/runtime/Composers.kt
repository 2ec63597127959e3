// Library name: Composer.Empty under the name that the app's compiled-form code imports.
package ui.runtime

object Composers {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
