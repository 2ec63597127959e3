// Library name: FragmentManager's short member S() is popBackStack (the retain offers' close and the photo
// picker's return leave the screen through it). Callers import androidx.fragment.app.S.
package androidx.fragment.app

fun FragmentManager.S() = popBackStack()
