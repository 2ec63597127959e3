/*
 * Packs one of several deferred actions into a single no-argument function: the type chosen at
 * construction selects the branch that invoke runs, and first and second hold that branch's two
 * inputs, cast back to the expected types on each call. Types 0 and 1 start a billing purchase for
 * a product and are built by GuideClickListener and WaitClickListener. The other types handle
 * navigation entries, view visibility tags, link clicks and text-field state. Only type 3 returns
 * a value; every other path returns Unit.
 */
package app.guide4

import M0.*
import J1.a
import J1.b
import O1.c
import app.dispatch5.b
import v4.a
import v4.c
import v4.f
import x4.i
import V2.n
import app.billing3.latestDetails
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.billing4.BillingFacade
import app.billing4.ReminderSource
import app.product.ProductCatalog
import app.product.ProductInfo
import app.ui.callbacks.SwitchingFunction1
import app.view.VisibilityChangedCallback
import java.util.Objects
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.compose.DialogNavigator

class GuideActionHandler2(
    type: Int,
    first: Any?,
    second: Any?
) : () -> Any? {

    /**
     * What first and second hold depends on type; if they do not match the casts in the chosen
     * branch, invoke throws ClassCastException.
     */
    val first: Any?
    val type: Int
    val second: Any?
    init {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Builds type 7 from the navigator state and the fragment; 7 lies outside 0..6, so invoke
     * takes the first branch.
     */
    constructor(entry: NavBackStackEntry, state: NavigatorState, navigator: FragmentNavigator, fragment: Fragment) : this(7, state, fragment)

    /**
     * Builds type 4, keeping only the range and the URI handler.
     */
    constructor(scope: x0.o0_2, range: AnnotatedString.Range<*>, uriHandler: ui.U_2) : this(4, range, uriHandler)

    override fun invoke(): Any? {
        val i: Int = this.type
        when(i) {
            // Matches any type outside 0..6, including the 7 set by the navigation constructor;
            // here first must be a NavigatorState and second a Fragment.
            !in 0..6 -> {
                val state = this.first as NavigatorState
                val fragment = this.second as Fragment
                // marks every entry still in transition as complete
                for (entry in state.f.a.value as Iterable<NavBackStackEntry>) {
                    if (android.util.Log.isLoggable("FragmentNavigator", android.util.Log.VERBOSE)) {
                        Objects.toString(entry)
                        Objects.toString(fragment)
                    }
                    state.c(entry)
                }
            }
            6 -> {
                val view = this.first as View
                val callback = this.second as VisibilityChangedCallback
                // the last reported state is kept as a view tag under this key
                val lastState = view.getTag(639563229) as? Boolean
                val currentState = android.support.v4.media.session.a_2.r(
                    view
                )
                // With no tag yet, only a true reading is reported and stored; a false first
                // reading leaves the tag null and calls nothing. Example: readings false, true,
                // false give callback(true) and then callback(false).
                if(lastState == null) {
                    if (currentState) {
                        callback.invoke(
                            view, true
                        )
                        view.setTag(639563229, true)
                    }
                } else if (lastState != currentState) {
                    callback.invoke(view, currentState)
                    view.setTag(639563229, currentState)
                }
            }
            5 -> {
                (this.first as DialogNavigator).i(this.second as NavBackStackEntry, false)
            }
            4 -> {
                val range = this.first as AnnotatedString.Range<*>
                val uriHandler = this.second as ui.U_2
                val annotation = range.a as LinkAnnotation
                // Only URL annotations act; other LinkAnnotation kinds leave the click without
                // effect.
                if (annotation is LinkAnnotation.Url) {
                    try {
                        val url = annotation.a
                        try {
                            uriHandler.a.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(url)
                                )
                            )
                        } catch (activityNotFoundException: ActivityNotFoundException) {
                            // A missing activity is rethrown as IllegalArgumentException, which
                            // the outer catch then swallows, so a link no app can open does
                            // nothing.
                            throw IllegalArgumentException("Can't open $url.", activityNotFoundException
                            )
                        }
                    } catch (ignored: IllegalArgumentException) {

                    }
                }
            }
            3 -> {
                val scope = this.first as x0.o0_2?
                var text = this.second as AnnotatedString?
                if (scope != null) {
                    val updaters = scope.c
                    val updated: AnnotatedString?
                    if (updaters.isEmpty()) {
                        updated = scope.b
                    } else {
                        val builder = ui.compose.V_2(scope.b)
                        val size = updaters.size
                        for (index in 0 until size) {
                            (updaters.get(index) as (ui.compose.V_2) -> Any?).invoke(builder)
                        }
                        updated = builder.b
                    }
                    // The result is written back to the scope; a null result, or a null scope,
                    // returns the passed text unchanged.
                    scope.b = updated
                    if (updated != null) {
                        text = updated
                    }
                }
                return text
            }
            2 -> {
                val value = this.first as TextFieldValue
                 // Writes the new value into the state only when the TextRange.b check on the b
                 // fields fails or the c fields differ, so a value that matches on both leaves the
                 // state untouched.
                 if(!TextRange.b(value.b, ((this.second
                        as  MutableState<Any?>).value as TextFieldValue).b)
                     ||  value.c != ((this.second as  MutableState<Any?>).value as TextFieldValue).c) {
                     (this.second as  MutableState<Any?>).value = value
                 }
            }
            1 -> {
                val product: ProductInfo = this.first as ProductInfo
                val fragment = this.second as GuideWaitRetainFragment
                val productId: String = product.productId
                val details = ProductCatalog.getProductById(productId).latestDetails()
                // Without latest product details no purchase can start, so the branch returns
                // early and the click has no further effect.
                if (details == null) {
                    return Unit
                }
                // The callback is a SwitchingFunction1 with code 27, bound to this fragment and
                // product, and the reminder source is Guide.
                BillingFacade.startPurchase(
                    fragment.n(), productId, details.productDetails,
                    ReminderSource.Guide, SwitchingFunction1(27, fragment,
                        product)
                )
            }
            // Same flow as type 1, but for GuideRetainFragment and with SwitchingFunction1 code 26
            // in place of 27.
            0 -> {
                val product = this.first as ProductInfo
                val fragment = this.second as GuideRetainFragment
                val catalogEntry = ProductCatalog.getProductById(product.productId)
                val details = catalogEntry.latestDetails()
                if(details == null) {
                    return Unit
                }
                val callback = SwitchingFunction1(26, fragment, product)
                BillingFacade.startPurchase(fragment.n(), product.productId, details.productDetails, ReminderSource.Guide, callback)
            }

        }
        return Unit
    }
}
