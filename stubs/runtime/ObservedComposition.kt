// Library name: Compose's ControlledComposition; recordRead(value) its recordReadOf, as the
// Recomposer's read observer for a composition calls it (account.login.MultiActionFunction kind 19; `import runtime.recordRead`).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.ControlledComposition

fun ControlledComposition.recordRead(value: Any?) = recordReadOf(value!!)
