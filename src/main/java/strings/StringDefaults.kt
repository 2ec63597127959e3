package strings

/** The value's text, or [default] when there is no value (the upgrade dialog's item lines). */
fun Any?.toStringOrDefault(default: String): String = this?.toString() ?: default
