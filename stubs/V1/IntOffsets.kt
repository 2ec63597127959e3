// Library name: Compose's IntOffset boxed from its packed Long (x in the high 32 bits, y in the low) under V1.j_2
// (app.actions.ActionDispatcher kind 1's rounded position, app.di.ProviderFactory kinds 25/26's zero offset).
package V1

import androidx.compose.ui.unit.IntOffset

fun j_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
