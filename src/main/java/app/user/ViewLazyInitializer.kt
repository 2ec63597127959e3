package app.user

import android.view.View
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.account.AccountLoadingLayout

/** Looks up one of AccountLoadingLayout's views when first read: kind 0 its background, else its loading image. */
class ViewLazyInitializer(private val layout: AccountLoadingLayout, private val kind: Int) : () -> View {
    override fun invoke(): View =
        if (kind == 0) layout.findViewById<View>(R.id.loading_bg)!! else layout.findViewById<View>(R.id.loading_view)!!
}
