package factories

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.navigation.NavController
import app.web.JsBridge

/**
 * The web page's WebView set-up (WorkoutComposables.WebPage's onCreated): scripts and storage on, and the page's bridge
 * (app.web.JsBridge over the page's context, navigation, params and source, the four values this lambda captures) under
 * its class name (no file names the script-side name).
 */
class WebViewFactoryLambda(
    val context: Context,
    val navController: NavController,
    val title: String,
    val source: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun invoke(view: Any?): Any? {
        val webView = view as WebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(JsBridge(context, navController, title, source), "JsBridge")
        return Unit
    }
}
