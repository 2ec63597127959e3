/*
 * Hooks the WebView's page-finished event to gather account, app, device and storage details,
 * format each through a string resource, and inject the combined text with JavaScript into the
 * page's request description field. The same event records on the owning activity whether the
 * exact help-center home URL is showing, and swaps the ImageView's icon to match. Nothing is kept
 * between loads; every qualifying page finish rebuilds the text from scratch.
 */
package app.feedback

import account.AccountManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import app.billing.SharedUtils
import deviceid.DeviceIdProvider
import app.util10.AppInstallInfo
import app.mainthread.MainThreadHelper
import app.ui2.StringResources
import app.user.UserPrefs
import app.util9.AppUtils
import com.welletix.ids.IDs
import java.util.Date
import java.util.Locale
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.web.FeedbackWebActivity

/**
 * Prefills the help-center request form with device and account details after every help-center page load, and
 * switches the toolbar icon depending on whether the help-center home page is showing.
 */
class FeedbackWebClient(
    val activity: FeedbackWebActivity,
    val imageView: ImageView
) : WebViewClient() {

    /**
     * Returning false lets this WebView load the link itself, so followed links keep arriving at
     * onPageFinished.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Prefilling runs only when both view and URL are present and the URL starts with one of
        // the two support prefixes; any path under those prefixes qualifies.
        if (view != null && url != null && (url.startsWith("https://support.example/") || url.startsWith("https://helpcenter.example/"))) {
            val userId = AccountManager.uid
            val accountEmail = UserPrefs.getAccountEmail()
            val accountType = "${AccountManager.accountType}"
            val version = AppInstallInfo.versionName ?: ""

            // Storage figures describe the partition holding the data directory and are formatted
            // as readable sizes using the main context.
            val stats = StatFs(Environment.getDataDirectory().path)
            val bSize = stats.blockSizeLong
            val bCount = stats.blockCountLong
            val availableBlocksLong = stats.availableBlocksLong
            val totalBytes = bSize * bCount
            val totalSpace = Formatter.formatFileSize(MainThreadHelper.getMainContext(), totalBytes)
            // Used space is total blocks minus available blocks, times block size; for example,
            // 4096-byte blocks with 1,000 total and 250 available give 4,096,000 total and
            // 3,072,000 used bytes.
            val usedBytes = bSize * bCount - bSize * availableBlocksLong
            val usedSpace = Formatter.formatFileSize(MainThreadHelper.getMainContext(), usedBytes)

            var feedbackContent = ""
            // These are literal backslash-n pairs, not newlines; the escaping step below turns
            // them into line breaks, so the device details start after a run of blank lines.
            feedbackContent += "\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n"
            feedbackContent += AppUtils.getLocalizedString(R.string.feedback_initial_content_device_info)
            feedbackContent += StringResources.format(
                R.string.feedback_initial_content_android_id,
                AppInstallInfo.androidId
            )
            feedbackContent += StringResources.format(R.string.feedback_initial_content_app_version, version)
            feedbackContent += StringResources.format(
                R.string.feedback_initial_content_device_model,
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )
            feedbackContent += StringResources.format(R.string.feedback_initial_content_os_version, Build.VERSION.SDK_INT)
            feedbackContent += StringResources.format(
                R.string.feedback_initial_content_device_region,
                Locale.getDefault().country
            )
            feedbackContent += StringResources.format(
                R.string.feedback_initial_content_install_time,
                Date(AppInstallInfo.getFirstInstallTime()).toString()
            )
            feedbackContent += StringResources.format(R.string.feedback_initial_content_playerd, SharedUtils.getOwnedProductIds())

            // initCuid runs before resolve on every qualifying load; the resolved result carries
            // both the identifier and its source, and both are logged before the identifier is
            // added to the text.
            DeviceIdProvider.initCuid()
            val cuidResult = DeviceIdProvider.resolve(IDs.instance.getCUID())
            val cuid = cuidResult.id
            DeviceIdProvider.logResult(cuidResult.source, cuid, "cuid")
            feedbackContent += StringResources.format(R.string.feedback_initial_content_cuid, cuid)

            feedbackContent += StringResources.format(R.string.feedback_initial_content_subscription, SharedUtils.getOwnedProductIds())
            feedbackContent += StringResources.format(R.string.feedback_initial_content_user_id, userId)
            feedbackContent += StringResources.format(R.string.feedback_initial_content_user_email, accountEmail)
            feedbackContent += StringResources.format(R.string.feedback_initial_content_account_type, accountType)
            feedbackContent += StringResources.format(R.string.feedback_initial_content_total_size, totalSpace)
            feedbackContent += StringResources.format(R.string.feedback_initial_content_used_size, usedSpace)

            // Literal "\n" markers become line breaks, then the text is escaped for a single-quoted JS string
            feedbackContent = feedbackContent.replace("\\n", "\n").replace("\\", "\\\\").replace("\n", "\\n").replace("'", "\\'")
            // The interval checks every 500 ms and stops once an element with id launcher exists
            // and has been hidden. The description field is filled once, immediately, outside the
            // interval.
            view.evaluateJavascript(
                """
    let intervalId = 0
    intervalId = setInterval(() => {
        let launcherElement = document.getElementById('launcher')
        if (launcherElement !== null) {
            launcherElement.style.display = 'none'
            clearInterval(intervalId)
        }
        let style = document.createElement('style');
        style.innerHTML = 'textarea { white-space: pre-wrap; }'; 
        document.head.appendChild(style)
    } , 500)
    ;document.getElementById('request_description').value = '$feedbackContent';""", null
            )
        }

        if (url != null) {
            // Only an exact match counts as home; a trailing slash, a query or another locale path
            // sets isHelpCenterHome to false and shows the other icon. This check runs for every
            // URL, not just support pages.
            val isHelpCenterPage = url == "https://helpcenter.example/hc/en-us"

            if (isHelpCenterPage) {
                activity.isHelpCenterHome = true
                imageView.setImageResource(R.drawable.vec_question_24dp)
            } else {
                activity.isHelpCenterHome = false
                imageView.setImageResource(R.drawable.vec_by_ui_25)
            }
        }
        // The base WebViewClient call comes last, after the injection and the icon update.
        super.onPageFinished(view, url)
    }
}
