package promo

import android.os.Handler
import android.os.Looper

/**
 * The app-open promo's price check (MainFragment): [checkPromoPrice] runs [onChecked] on the main
 * thread once the promo's prices are there, and MainFragment then handles the app open with the
 * promo loaded. The billing here keeps no prices to wait for, so the check hands on at the next turn
 * of the main loop.
 */
object ViewModelContainerHolder {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun checkPromoPrice(onChecked: () -> Unit) {
        mainHandler.post { onChecked() }
    }
}
