// Library name: AppCompat's AppCompatTextView (context, attrs, defStyleAttr) under the name widget.BaseTextView.
package widget

typealias BaseTextView = androidx.appcompat.widget.AppCompatTextView
