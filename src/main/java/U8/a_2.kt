package U8

import app.preferences.SharedPrefs

/** Merged helpers. R(name) opens the named key-value store (the "CustomTracker" store of AutoLoginDestination kind 21). */
object a_2 {
    @JvmStatic
    fun R(name: String): SharedPrefs = SharedPrefs.get(name)
}
