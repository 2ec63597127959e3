package storage

import app.preferences.SharedPrefs

/** The shared SharedPrefs instance of a prefs file. */
fun openSharedPrefs(name: String): SharedPrefs = SharedPrefs.get(name)

fun sharedPrefs(name: String): SharedPrefs = SharedPrefs.get(name)
