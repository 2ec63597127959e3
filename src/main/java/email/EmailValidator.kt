/*
 * Validates and normalizes email addresses, and keeps typo tables for common mail domains and
 * endings. isValidEmail runs cheap count and length checks before the regex, then checks each
 * dot-separated domain label.
 */
package email

object EmailValidator {

    val EMAIL_REGEX = Regex(
        "^[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~](\\.?[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~])*@[A-Za-z0-9](-*\\.?[A-Za-z0-9])*\\.[A-Za-z](-?[A-Za-z0-9])+$"
    )

    fun isValidEmail(email: String): Boolean {
        if (email.isBlank()) return false
        if (email.count { it == '@' } != 1) return false

        val localPart = email.substringBefore('@', "")
        val domain = email.substringAfter('@', "")

        if (localPart.isBlank() || domain.isBlank()) return false
        // The local part may have at most 64 characters and the domain at most 255.
        if (localPart.length > 64) return false
        if (domain.length > 255) return false

        if (!EMAIL_REGEX.matches(email)) return false

        val domainParts = domain.split('.')
        for (label in domainParts) {
            if (label.isBlank() || label.length > 63) return false
        }

        return true
    }

    /**
     * Trims surrounding whitespace and lowercases the entire address, local part included.
     */
    fun normalizeEmail(input: String): String {
        return input.trim().lowercase()
    }

    /**
     * Exact whole-domain typo lookup, for example 'gamil.com' maps to 'gmail.com'.
     */
    val DOMAIN_CORRECTIONS = mapOf(
        "gamil.com" to "gmail.com",
        "gmial.com" to "gmail.com",
        "gmal.com" to "gmail.com",
        "gnail.com" to "gmail.com",
        "gmaill.com" to "gmail.com",
        "yaho.com" to "yahoo.com",
        "yahio.com" to "yahoo.com",
        "ymail.com" to "yahoo.com",
        "hotmial.com" to "hotmail.com",
        "hotmal.com" to "hotmail.com",
        "hotmsil.com" to "hotmail.com",
        "outlok.com" to "outlook.com",
        "outook.com" to "outlook.com",
        "putlook.com" to "outlook.com",
        "icloud.co" to "icloud.com",
        "iclod.com" to "icloud.com",
        "icuod.com" to "icloud.com",
        "alo.com" to "aol.com",
        "aol.co" to "aol.com"
    )

    /**
     * Ordered pairs of a typo ending and its replacement; '.co' is itself a prefix of '.com'.
     */
    val TLD_CORRECTIONS = listOf(
        Pair(".comm", ".com"),
        Pair(".con", ".com"),
        Pair(",com", ".com"),
        Pair(".cm", ".com"),
        Pair(".co", ".com"),
        Pair(".met", ".net"),
        Pair(".ney", ".net")
    )

}
