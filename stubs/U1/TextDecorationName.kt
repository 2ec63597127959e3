// Library name: U1.l_2 is Compose's TextDecoration; l_2.c its Underline (the sign-up page's underlined log-in link).
// `import U1.c`.
package U1

import androidx.compose.ui.text.style.TextDecoration

typealias l_2 = TextDecoration

val TextDecoration.Companion.c: TextDecoration get() = Underline
