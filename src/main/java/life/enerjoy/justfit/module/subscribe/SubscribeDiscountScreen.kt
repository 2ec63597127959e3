package life.enerjoy.justfit.module.subscribe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.subscribe.DiscountViewModel
import hh.ComposeLambda

/**
 * The guide's discount dialog's screen: its compiled form is hh.ComposeLambda kind 1 over the dialog,
 * which reads the offer's products from the remote config and closes the dialog itself (as [closeListener] does).
 */
@Composable
fun SubscribeDiscountDialog.SubscribeDiscountScreen(viewModel: DiscountViewModel, closeListener: () -> Unit) {
    ComposeLambda(this, 1).invoke(currentComposer, 0)
}
