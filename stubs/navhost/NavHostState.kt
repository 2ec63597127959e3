// Library names: navigation-compose's ComposeNavigator as NavHost's transitionSpec reads it (MultiActionFunction's
// last kind): isPopping = its internal isPop state (`import navhost.isPopping`).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package navhost

import androidx.compose.runtime.State
import androidx.navigation.compose.ComposeNavigator

val ComposeNavigator.isPopping: State<Boolean> get() = isPop
