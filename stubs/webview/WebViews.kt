// Library names: accompanist-webview under the names WorkoutComposables' web page uses: WebViewState holds the library's
// state (content = a holder whose value reads and sets the state's WebContent, as the compiled code sets its backing
// state), WebContent.Url, WebViews.WebView = the library's WebView in compiled form.
package webview

import M0.callComposable
import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewNavigator

class WebViewState(initial: WebContent) {
    @JvmField val state = com.google.accompanist.web.WebViewState(initial)

    inner class ContentHolder {
        var value: WebContent
            get() = state.content
            set(value) { state.content = value }
    }

    @JvmField val content = ContentHolder()
}

object WebViews {
    /** The layout the library's WebView gives its view when none is passed: it fills its box (WorkoutComposables' web page
     *  reads it before building the page and passes nothing). */
    @JvmField
    val layoutMode = android.widget.FrameLayout.LayoutParams(
        android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
    )

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun WebView(
        state: WebViewState, modifier: Modifier, captureBackPresses: Boolean, navigator: WebViewNavigator?,
        onCreated: Function1<*, *>, onDispose: Function1<*, *>, client: AccompanistWebViewClient?,
        chromeClient: AccompanistWebChromeClient?, composer: Composer, changed: Int,
    ) {
        composer.callComposable {
            com.google.accompanist.web.WebView(
                state.state, modifier, captureBackPresses, navigator ?: rememberWebViewNavigator(),
                onCreated as (WebView) -> Unit, onDispose as (WebView) -> Unit,
                client ?: remember { AccompanistWebViewClient() }, chromeClient ?: remember { AccompanistWebChromeClient() },
            )
        }
    }
}
