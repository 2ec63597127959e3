// Library name: GsonBuilder's complexMapKeySerialization flag under its short name k (its eleventh field in declaration
// order), which WorkoutComposables.createGson sets (k = 1, Java's true) as enableComplexMapKeySerialization() does.
package com.google.gson

var GsonBuilder.k: Int
    get() = if (GsonBuilder::class.java.getDeclaredField("complexMapKeySerialization").apply { isAccessible = true }.getBoolean(this)) 1 else 0
    set(value) {
        if (value != 0) enableComplexMapKeySerialization()
    }
