/*
 * Checks PriceFormatter's price text and the trial length and price read from a SessionData's
 * phases. The default locale is pinned to US before each test and restored after it, so currency
 * symbols and grouping separators don't depend on the machine.
 */
package app.format

import iap.PricePhase
import iap.SessionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

class OfferPricingTest {
    private val saved = Locale.getDefault()

    @Before
    fun us() = Locale.setDefault(Locale.US)

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun pricesAreShownInTheStoreCurrencyWithItsDigits() {
        assertEquals("$4.99", PriceFormatter.format(4.99f, "USD"))
        assertEquals("¥1,200", PriceFormatter.format(1200f, "JPY"))
        // An unknown currency code is written before the amount, with two decimals.
        assertEquals("XYZ 29.99", PriceFormatter.format(29.99f, "XYZ"))
    }

    @Test
    fun aFreeFirstPhaseIsTheTrialAndThePriceIsTheFirstPaidPhase() {
        val trial = SessionData("", listOf(PricePhase(0f, "P1W", "USD", "$0"), PricePhase(69.99f, "P1Y", "USD", "$69.99")))
        // P1W is one week, so 7 trial days. The price comes from the first paid phase, 69.99.
        assertEquals(7, trial.freeTrialDays())
        assertEquals(69.99f, trial.price())

        val plain = SessionData("", listOf(PricePhase(19.99f, "P1M", "USD", "$19.99")))
        // With no free phase there are no trial days, and the single phase gives the price.
        assertEquals(0, plain.freeTrialDays())
        assertEquals(19.99f, plain.price())
        // Months count as 30 days here, so P3M gives 90.
        assertEquals(3 * 30, PricePhase.periodDays("P3M"))
    }
}
