package hh

import M0.callComposable
import androidx.compose.foundation.layout.fillMaxSize
import life.enerjoy.justfit.guide.GuideFragment

// GuideFragment's names as hh.ComposeLambda kind 22 reads them in compiled form.

/** The guide's view model lazy (c1): the fragment's paymentViewModel, the guide's OnboardingViewModel. */
val GuideFragment.c1: Lazy<He.q_2> get() = lazyOf(paymentViewModel)

/**
 * The guide-before-payment page in compiled form (kind 21, GuideBeforePaymentFragment's screen): the guide's continue
 * button at the page's foot; a tap runs [onContinue] (okhttp3.internal.http2.c_2 kind 9 over the fragment) (nothing
 * else names the page).
 */
@Suppress("UNUSED_PARAMETER")
fun D6.e_2.e(modifier: androidx.compose.ui.Modifier?, onContinue: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.callComposable {
        androidx.compose.foundation.layout.Box((modifier ?: androidx.compose.ui.Modifier).fillMaxSize()) {
            Oe.GuideContinueButton(this, true, onContinue)
        }
    }
