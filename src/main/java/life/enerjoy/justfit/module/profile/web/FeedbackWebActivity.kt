package life.enerjoy.justfit.module.profile.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.billing.SharedUtils
import app.feedback.FeedbackWebClient
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import app.window.MultiHolder
import base.BaseActivity
import binding.ActivityViewBindingDelegate
import life.enerjoy.justfit.R
import life.enerjoy.justfit.databinding.ProfileActivityWebBinding
import profile.ui.CallbackDispatcher

/**
 * The help center's and the feedback form's page (the settings' support rows, the profile's help row, the rate alert's
 * feedback, the web bridge's "helpCenter"/"feedback"): the profile's web page with the same EXTRA_TITLE and EXTRA_URL
 * extras, whose client (FeedbackWebClient) prefills the request form with the device and account details and switches
 * the toolbar icon on the help center's home, and whose root keeps clear of the navigation bar (CallbackDispatcher 4).
 */
class FeedbackWebActivity : BaseActivity() {

    /** Whether the page shown is the help center's home (FeedbackWebClient sets it as each page finishes). */
    var isHelpCenterHome: Boolean = false

    val binding by ActivityViewBindingDelegate { activity: FeedbackWebActivity ->
        ProfileActivityWebBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(StringResources.wrapContext(newBase))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        ComposeUtils2.installLayoutFactory(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity_web)
        MultiHolder(this).applyWindowStyle()
        WindowCompat.getInsetsController(window, binding.root).isAppearanceLightStatusBars = true
        SharedUtils.setInsetsListener(binding.root) { insets: WindowInsetsCompat -> CallbackDispatcher(this, 4).invoke(insets) }

        val toolbar = binding.toolbar
        toolbar.titleText = intent.getStringExtra("EXTRA_TITLE")
        toolbar.iconView.setOnClickListener { finish() }

        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.webViewClient = FeedbackWebClient(this, toolbar.iconView)
        intent.getStringExtra("EXTRA_URL")?.let { webView.loadUrl(it) }
    }

    companion object {
        /** Opens [url] under [title] (WebActionTask: the help center or the feedback form). */
        @JvmStatic
        fun start(context: Context, title: String?, url: String?) {
            context.startActivity(
                Intent(context, FeedbackWebActivity::class.java).putExtra("EXTRA_TITLE", title).putExtra("EXTRA_URL", url)
            )
        }
    }
}
