package web

import android.webkit.WebViewClient

/**
 * The profile's web page client (ProfileWebActivity): links open inside the page's own WebView
 * rather than in another app, which is what a set WebViewClient does.
 */
class ProfileWebViewClient : WebViewClient()
