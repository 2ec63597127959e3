/*
 * Handles clicks on GuideRetainFragment's buttons, with the type fixed at construction. Type 0
 * logs a subscribe click and runs launchSubscribe with the fragment's view lifecycle owner, its
 * DiscountViewModel and a type-0 GuideActionHandler2 that starts the purchase. Any other type logs
 * a close and calls fragment.r().S().
 */
package app.guide4

import app.product.ProductInfo
import app.subscribe.DiscountViewModel
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import androidx.fragment.app.S
import androidx.fragment.app.r

class GuideClickListener(
        val product: ProductInfo,
        val fragment: GuideRetainFragment,
        val type: Int
    ) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            val p = product
            when (type) {
                0 -> {
                    SubscribeEvents.trackSubscribeClick(p)
                    launchSubscribe(
                        p,
                        fragment.viewLifecycleOwner,
                        fragment.viewModelDelegate.value as DiscountViewModel,
                        GuideActionHandler2(0, p, fragment)
                    )
                }

                else -> {
                    SubscribeEvents.trackSubscribeClose(p)
                    fragment.r().S()
                }
            }
        }
    }
