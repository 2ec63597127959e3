// Library names: Compose's window insets holder (androidx.compose.foundation.layout.WindowInsetsHolder)
// as compiled code reaches it: q0.f_2.e(composer) = WindowInsetsHolder.current, its field g the system
// bars' insets (the seventh of its insets, in declaration order), e() their androidx.core Insets.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package q0

import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import androidx.core.graphics.Insets
import M0.callComposable

object f_2 {
    @JvmStatic fun e(composer: Composer): WindowInsetsHolder = composer.callComposable { WindowInsetsHolder.current() }
}

val WindowInsetsHolder.g: AndroidWindowInsets get() = systemBars

fun AndroidWindowInsets.e(): Insets = this.insets

/** The insets' top and bottom (androidx.core Insets fields) under their short names b and d. */
val Insets.b: Int get() = top
val Insets.d: Int get() = bottom
