/*
 * Mirrors GuideClickListener for GuideWaitRetainFragment. Type 0 logs a subscribe click and runs
 * launchSubscribe with the fragment's view lifecycle owner, its DiscountViewModel and a type-1
 * GuideActionHandler2, which starts billing for the discount product. Any other type logs a close
 * and calls fragment.r().S().
 */
package app.guide4

import app.product.ProductInfo
import app.subscribe.DiscountViewModel
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import androidx.fragment.app.S
import androidx.fragment.app.r

class WaitClickListener(
        val product: ProductInfo,
        val fragment: GuideWaitRetainFragment,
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
                        GuideActionHandler2(1, p, fragment)
                    )
                }

                else -> {
                    SubscribeEvents.trackSubscribeClose(p)
                    fragment.r().S()
                }
            }
        }
    }
