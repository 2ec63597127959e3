package terms

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

/**
 * The subscription terms' click (ClickableText's onClick with the character offset): a click on the first or second
 * link runs its callback; one on the third link opens the store's subscription page for this app.
 */
class TermsClickLambda(
    @JvmField val text: AnnotatedString,
    @JvmField val firstLink: String,
    @JvmField val onFirstLinkClick: Function0<*>?,
    @JvmField val secondLink: String,
    @JvmField val onSecondLinkClick: Function0<*>?,
    @JvmField val thirdLink: String,
    @JvmField val context: Context
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        for (range in text.getStringAnnotations(offset, offset)) {
            when (range.tag) {
                firstLink -> onFirstLinkClick?.invoke()
                secondLink -> onSecondLinkClick?.invoke()
                thirdLink -> {
                    val page = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.packageName)
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: Exception) {
                        // No activity takes the link.
                    }
                }
            }
        }
    }
}
