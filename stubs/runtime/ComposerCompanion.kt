// Library name: Composer.Companion (androidx.compose.runtime) under the name that runtime importers use.
package runtime

import androidx.compose.runtime.Composer

object ComposerCompanion {
    /** Composer.Empty, the marker of a slot that holds nothing yet. */
    @JvmField val Empty: Any = Composer.Empty
    @JvmField val empty: Any = Composer.Empty
}
