// Library names: V8.g_2.d() is FirebaseApp.getInstance(); b(type) is FirebaseApp.get(type) (`import V8.b`).
package V8

import com.google.firebase.FirebaseApp

object g_2 {
    @JvmStatic fun d(): FirebaseApp = FirebaseApp.getInstance()
}

fun <T> FirebaseApp.b(type: Class<T>): T = get(type)
