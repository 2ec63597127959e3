package app.plan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import iap.ProductInfo

/**
 * The guide's retain offer's plan card (CloseRetainFragment): the product's plan with its terms and
 * privacy links, as the guide's other retain page draws it (GuideWaitRetainFragment:
 * PlanContentLambda kind 7, run here with the current composer).
 */
@Composable
fun PlanContent(product: ProductInfo, composeView: ComposeView) {
    PlanContentLambda(product, composeView, 7).invoke(currentComposer, 0)
}
