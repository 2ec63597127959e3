// Library names: the software keyboard controller under the short name z1.m0_2, and its hide() as a() (`import z1.a`).
package z1

fun androidx.compose.ui.platform.SoftwareKeyboardController.a() = hide()
