/*
 * Runs EmailValidator.isValidEmail under Robolectric with a bare Application: one address padded
 * with spaces and in mixed case passes, and five malformed inputs each fail for a reason of their
 * own.
 */
package account.login

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailValidatorTest {
    @Test
    fun acceptsAnAddressAfterTrimmingAndLowercasing() {
        assertTrue(EmailValidator.isValidEmail("  Jane.Doe@Example.COM "))
    }

    @Test
    fun refusesWhatTheSignInFormMustNotSend() {
        assertFalse(EmailValidator.isValidEmail("   "))
        assertFalse(EmailValidator.isValidEmail("a@b@example.com"))
        // Sixty-five letters before the @ make the local part too long, while the domain alone
        // would pass.
        assertFalse(EmailValidator.isValidEmail("a".repeat(65) + "@example.com"))
        assertFalse(EmailValidator.isValidEmail("jane@example"))
        assertFalse(EmailValidator.isValidEmail("jane@example..com"))
    }
}
