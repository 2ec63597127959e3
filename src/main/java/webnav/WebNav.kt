package webnav

import androidx.compose.runtime.MutableState
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

/** The web page's top bar modes are the web dialog's Parcelable top styles: WithTitle is the titled bar. */
typealias TopBarMode = app.web.TopStyle
typealias WithTitle = app.web.TitleBar

/** The web page's client: the page's loading flag (its spinner) goes off when a page has finished loading. */
class WebClient(val loading: MutableState<Any?>) : AccompanistWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        loading.value = false
    }

    companion object {
        /** The page's cache mode (WebSettings.LOAD_DEFAULT), which WorkoutComposables' web page reads and keeps as it is. */
        @JvmField
        val defaultMode = android.webkit.WebSettings.LOAD_DEFAULT
    }
}
