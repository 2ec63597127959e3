/*
 * A WebViewClient that mirrors WebView callbacks into Compose-observed state. Page start resets
 * the ReactiveHolder, history updates refresh the navigator's back and forward flags, received
 * errors accumulate, and page finish clears the loading flag.
 */
package app.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import webview.LoadingProgress
import webview.ReactiveHolder
import webview.ResourceError
import webview.WebNavigator

class WebStateClient(
    val loading: MutableState<Boolean>
) : WebViewClient() {
    /**
     * Both must be assigned before the first callback; reading a lateinit before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: ReactiveHolder
    lateinit var navigator: WebNavigator

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // These flags are read after super runs, so they reflect the history that was just
        // updated.
        navigator.canGoBack.value = view.canGoBack()
        navigator.canGoForward.value = view.canGoForward()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // This class only ever sets loading to false; it never sets it back to true.
        loading.value = false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.progress = LoadingProgress(0f)
        state.errors.clear()
        state.favicon.value = null
        state.pageTitle.value = null
        state.url.value = url
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (error != null) {
            // Errors collect until the next onPageStarted clears them, and a null error is
            // dropped.
            state.errors += ResourceError(request, error)
        }
    }
}
