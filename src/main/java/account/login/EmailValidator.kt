/*
 * Decides whether a string is one plausible e-mail address, after trimming and lowercasing it;
 * isValidEmail returns false at the first failed check.
 */
package account.login

import java.util.Locale

object EmailValidator {
    val emailPattern = kotlin.text.Regex("^[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~](\\.?[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~])*@[A-Za-z0-9](-*\\.?[A-Za-z0-9])*\\.[A-Za-z](-?[A-Za-z0-9])+$")
    fun isValidEmail(email: String): Boolean {
        val normalized = email.trim().lowercase(Locale.ROOT)
        if (normalized.isBlank()) return false
        // Zero or several @ signs fail before the string is split.
        if (normalized.count { it == '@' } != 1) return false
        val atIndex = normalized.indexOf('@')
        val local = normalized.substring(0, atIndex)
        val domain = normalized.substring(atIndex + 1)
        if (local.isBlank() || domain.isBlank() || local.length > 64 || domain.length > 255) return false
        if (!emailPattern.matches(normalized)) return false
        // Each dot-separated label of the domain must be non-empty and at most 63 characters.
        return domain.split('.').all { it.isNotBlank() && it.length <= 63 }
    }
}
