/*
 * Builds an EmailSubmitAction over Compose mutable states and calls it twice. A padded non-address
 * sets the error text, counts no submit, leaves loading off and switches the tab from Google to
 * Email. A valid address with a trailing space then clears the error and submits once.
 */
package app.guide

import account.login.LoginViewModel
import androidx.compose.runtime.mutableStateOf
import email.DialogAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The guide's e-mail question: an address that fails the check is refused with the page's error text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailSubmitActionTest {
    @Test
    fun invalidAddressIsRefusedAndValidOneGoesOn() {
        var submitted = 0
        val input = mutableStateOf(" not-an-address ")
        val error = mutableStateOf("")
        val loading = mutableStateOf(false)
        val tab = mutableStateOf(DialogAction.Google)
        // The action reads input and writes error, loading and tab. The assertions follow these
        // states, and the lambda counts submissions.
        val submit = EmailSubmitAction(false, { submitted++ }, LoginViewModel(), "Invalid e-mail", tab, mutableStateOf(true), loading, input, error)

        submit()
        assertEquals("Invalid e-mail", error.value)
        assertEquals(0, submitted)
        assertFalse(loading.value)
        assertEquals(DialogAction.Email, tab.value)

        // Mixed case and a trailing space still pass the check.
        input.value = "Jane.Doe@Example.com "
        submit()
        assertEquals("", error.value)
        assertEquals(1, submitted)
        assertTrue(tab.value == DialogAction.Email)
    }
}
