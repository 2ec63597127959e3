package M0

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

/**
 * A consent row's text view (OnboardingContentLambda's row kind hands it to AndroidView as the factory; kind 3): a
 * TextView with the row's text, links clickable. [page] is the page the rows belong to.
 */
class ConsentTextViewFactory(val page: Any?, val items: List<*>, val index: Int, val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = TextView(context).apply {
        val item = items[index]
        text = item as? CharSequence ?: item.toString()
        movementMethod = LinkMovementMethod.getInstance()
    }
}
