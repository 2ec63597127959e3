/*
 * Inflates its layout into itself when constructed and reaches two children lazily, a FrameLayout
 * background and an ImageView, each cast on first access.
 */
package life.enerjoy.justfit.feature.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.user.ViewLazyInitializer

class AccountLoadingLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val inflatedView: View = View.inflate(context, 2131558508, this)
    val loadingBgLazy = lazy(ViewLazyInitializer(this, 0))
    /**
     * The cast throws ClassCastException if the lazy value is a different view type.
     */
    private val loadingBg: FrameLayout
        get() = loadingBgLazy.value as FrameLayout
    val loadingViewLazy = lazy(ViewLazyInitializer(this, 1))
    private val loadingView: ImageView
        get() = loadingViewLazy.value as ImageView
}
