/*
 * Shows a web page under a toolbar. Callers launch it through start or openWebPage, and the title
 * and URL travel as intent extras. onCreate lays out and styles the window, sets the title, makes
 * the toolbar icon finish the activity, then enables JavaScript and DOM storage before loading the
 * URL.
 */
package life.enerjoy.justfit.module.profile.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import base.BaseActivity
import binding.ActivityViewBindingDelegate
import life.enerjoy.justfit.R
import life.enerjoy.justfit.databinding.ProfileActivityWebBinding
import app.window.MultiHolder
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import web.ProfileWebViewClient

class ProfileWebActivity : BaseActivity() {

    /**
     * Binds the first child of the content frame, so it only works after setContentView. Before
     * that, the frame has no child and bind fails.
     */
    val binding by ActivityViewBindingDelegate { activity: ProfileWebActivity ->
        ProfileActivityWebBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(StringResources.wrapContext(newBase))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate and setContentView, so the factory is in place when the
        // layout is inflated.
        ComposeUtils2.installLayoutFactory(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity_web)
        MultiHolder(this).applyWindowStyle()
        WindowCompat.getInsetsController(window, binding.root).isAppearanceLightStatusBars = true

        val toolbar = binding.toolbar
        // A missing extra gives a null title.
        toolbar.titleText = intent.getStringExtra(EXTRA_TITLE)
        toolbar.iconView.setOnClickListener { finish() }

        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webView.webViewClient = ProfileWebViewClient()

        // Without a URL extra nothing is loaded, and the WebView stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {

        const val EXTRA_TITLE = "EXTRA_TITLE"

        const val EXTRA_URL = "EXTRA_URL"

        /** Opens [url] under [title] (the settings' terms pages, the help center and feedback forms). */
        @JvmStatic
        fun start(context: Context, title: String?, url: String?) {
            val intent = Intent(context, ProfileWebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openWebPage(context: Context, title: String?, url: String?) = start(context, title, url)
    }
}
