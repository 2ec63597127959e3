package storage

import app.preferences.PrefsHolder
import app.preferences.SharedPrefs

/**
 * The holder of JSON-valued preferences as LambdaDispatcher2 kind 21 (a JSON preference's setter) reaches it: the
 * prefs holder (app.preferences.PrefsHolder); preferences() is its prefs, and l(key, json) writes the value's JSON
 * under the property's name.
 */
typealias JsonStore = PrefsHolder

fun PrefsHolder.preferences(): SharedPrefs = getPrefs()

fun SharedPrefs.l(key: String, json: String) = putString(key, json)
