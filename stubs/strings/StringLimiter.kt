// Stand-in for Crashlytics' key/value sanitizer: trims the value and cuts it to the given length.
package strings

object StringLimiter {
    @JvmStatic
    fun limit(maxLength: Int, value: String?): String? {
        val trimmed = value?.trim() ?: return null
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}
