/*
 * Pairs an address as entered with its suggested corrected form.
 */
package email

data class EmailSuggestion(
    val original: String,
    val corrected: String
)
