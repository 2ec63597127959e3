// Library name: AppCompat's AppCompatTextView (context, attrs, defStyleAttr) under the name widget.BaseTextView.
package widget

typealias BaseTextView = androidx.appcompat.widget.AppCompatTextView

/** The i18n text view base (life.enerjoy.justfit.view.i18n.ParrotTextView) is the same AppCompat text view. */
typealias BaseI18nTextView = androidx.appcompat.widget.AppCompatTextView
