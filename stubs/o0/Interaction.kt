// Library names: Compose foundation's interactions (androidx.compose.foundation.interaction) under the
// short name that compiled code uses: k_2 MutableInteractionSource.
package o0

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias k_2 = MutableInteractionSource
