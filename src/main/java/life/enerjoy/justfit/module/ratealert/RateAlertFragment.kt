/*
 * Shows a rating prompt as a dialog whose whole view tree is built in code. The top is an image
 * header with a close button, and below it a panel holds a title, a message, a rate button and a
 * cancel button. onAttach picks up a review prompt from the application's service locator.
 * onViewCreated then runs any pending action once, records when the prompt was shown, and starts
 * observing the view model so that a true navigateToGooglePlay opens the store listing. Close and
 * cancel only dismiss, while the rate button hands its click to RateAlertClickListener.
 */
package life.enerjoy.justfit.module.ratealert

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.dialog.BaseDialogFragment
import app.review.RateAlertClickListener
import androidx.lifecycle.Observer
import life.enerjoy.justfit.R
import life.enerjoy.justfit.app.JustFitApplication
import rate.RateAlertViewModel
import app.review2.TrustpilotPrompt
import units.dp
import units.dpInt
import views.colorOf
import views.screenWidth
import views.stringOf

class RateAlertFragment() : BaseDialogFragment() {

    private val viewModel: RateAlertViewModel by viewModels()

    private var reviewPrompt: TrustpilotPrompt? = null

    /** Set by RateAlertPolicy: run once when the alert is on screen. */
    var pendingAction: (() -> Any?)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves reviewPrompt null when the application is not a JustFitApplication
        // or has no service locator. onViewCreated then skips the timestamp and analytics step.
        val app = context.applicationContext as? JustFitApplication
        reviewPrompt = app?.serviceLocator?.reviewPrompt
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Full-screen frame that centres the card vertically; the card keeps 20dp of side padding
        // from the screen edges.
        val root = FrameLayout(requireContext())
        root.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        val content = LinearLayout(root.context)
        val contentParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        contentParams.gravity = Gravity.CENTER
        val horizontalPadding = 20.dpInt
        content.setPadding(horizontalPadding, content.paddingTop, horizontalPadding, content.paddingBottom)
        content.layoutParams = contentParams
        content.orientation = LinearLayout.VERTICAL

        val header = FrameLayout(content.context)
        header.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        val image = ShapeableImageView(header.context, null, 0)
        image.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setImageResource(R.drawable.scene_trustpilot)
        // Only the top corners are rounded; the panel below rounds the bottom ones
        image.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, 16f.dp)
            .setTopRightCorner(CornerFamily.ROUNDED, 16f.dp)
            .build()
        header.addView(image)

        // A 40dp touch target with 8dp padding on every side leaves a 24dp icon, placed 4dp in
        // from the top-end corner over the image.
        val closeButton = AppCompatImageView(header.context, null)
        val closeParams = FrameLayout.LayoutParams(40.dpInt, 40.dpInt)
        closeParams.gravity = Gravity.END
        closeParams.rightMargin = 4.dpInt
        closeParams.topMargin = 4.dpInt
        closeButton.layoutParams = closeParams
        val closePadding = 8.dpInt
        closeButton.setPadding(closePadding, closePadding, closePadding, closePadding)
        // dismissAllowingStateLoss also dismisses after the host's state is saved, where plain
        // dismiss would throw.
        closeButton.setOnClickListener { dismissAllowingStateLoss() }
        closeButton.setImageResource(R.drawable.ic_close)
        closeButton.imageTintList = ContextCompat.getColorStateList(closeButton.context, 2131099686)
        header.addView(closeButton)
        content.addView(header)

        val panel = LinearLayout(content.context)
        panel.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        panel.orientation = LinearLayout.VERTICAL
        panel.gravity = Gravity.CENTER_HORIZONTAL
        panel.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, 16f.dp)
                .setBottomRightCorner(CornerFamily.ROUNDED, 16f.dp)
                .build()
        ).apply {
            setTint(panel.colorOf(2131100493))
        }

        val title = AppCompatTextView(panel.context, null)
        val titleParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val titleMargin = 24.dpInt
        titleParams.leftMargin = titleMargin
        titleParams.rightMargin = titleMargin
        titleParams.topMargin = 24.dpInt
        title.layoutParams = titleParams
        title.gravity = Gravity.CENTER_HORIZONTAL
        title.typeface = ResourcesCompat.getFont(title.context, R.font.manrope_bold)
        title.includeFontPadding = false
        title.textSize = 18f
        title.setTextColor(ContextCompat.getColor(title.context, 2131099681))
        title.letterSpacing = 0.01f
        title.text = stringOf(R.string.update_thanks_title)
        panel.addView(title)

        val message = AppCompatTextView(panel.context, null)
        val messageParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val messageMargin = 24.dpInt
        messageParams.leftMargin = messageMargin
        messageParams.rightMargin = messageMargin
        messageParams.topMargin = 4.dpInt
        message.layoutParams = messageParams
        message.gravity = Gravity.CENTER_HORIZONTAL
        message.typeface = ResourcesCompat.getFont(message.context, R.font.manrope_regular)
        message.textSize = 14f
        message.setTextColor(ContextCompat.getColor(message.context, 2131099681))
        message.alpha = 0.65f
        message.text = stringOf(R.string.update_thanks_message)
        panel.addView(message)

        val rateButton = AppCompatTextView(panel.context, null)
        // The width is 67.2% of the screen width, truncated. For example, 1080 px gives 725.76,
        // which becomes 725 px. The height is a fixed 56dp.
        val rateParams = LinearLayout.LayoutParams((rateButton.screenWidth * 0.672f).toInt(), 56.dpInt)
        rateParams.topMargin = 24.dpInt
        rateButton.layoutParams = rateParams
        // The five-star path (RateAlertClickListener 1): the alert is marked rated, then the in-app review runs, or the
        // store listing opens where it can't (no Play Store) and once its count is used up.
        rateButton.setOnClickListener(RateAlertClickListener(this, 1))
        rateButton.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, 8f.dp)
                .build()
        ).apply {
            setTint(rateButton.colorOf(2131100468))
        }
        rateButton.gravity = Gravity.CENTER
        rateButton.typeface = ResourcesCompat.getFont(rateButton.context, R.font.manrope_bold)
        rateButton.textSize = 16f
        rateButton.setTextColor(ContextCompat.getColor(rateButton.context, 2131100493))
        rateButton.text = stringOf(R.string.update_thanks_button)
        panel.addView(rateButton)

        // With no horizontal gravity of its own, this button is still centred by the panel's
        // CENTER_HORIZONTAL gravity. Its 24dp bottom margin closes the card.
        val cancelButton = AppCompatTextView(panel.context, null)
        val cancelParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        cancelParams.bottomMargin = 24.dpInt
        cancelParams.topMargin = 16.dpInt
        cancelButton.layoutParams = cancelParams
        cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        cancelButton.typeface = ResourcesCompat.getFont(cancelButton.context, R.font.manrope_bold)
        cancelButton.textSize = 16f
        cancelButton.setTextColor(ContextCompat.getColor(cancelButton.context, 2131099688))
        cancelButton.text = stringOf(R.string.update_thanks_cancel)
        panel.addView(cancelButton)

        content.addView(panel)
        root.addView(content)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action is cleared before it runs, so it fires at most once. A later onViewCreated
        // for a recreated view, or an action that throws, cannot run it again. Its return value is
        // ignored.
        val action = pendingAction
        pendingAction = null
        action?.invoke()
        reviewPrompt?.let {
            // Stores the wall-clock time in milliseconds at which the prompt appeared, then logs
            // the event. runCatching keeps a failing logEvent from escaping onViewCreated.
            val now = System.currentTimeMillis()
            it.installStore.lazyStorage.value.saveLastReviewPromptAt(now)
            runCatching { Analytics.logEvent("appstore_review_prompt_triggered") }
        }

        i3.b_2.A().a.b("event: RateAlert_Viewed")

        // Only a true value opens the listing; a false value does nothing.
        viewModel.navigateToGooglePlay.observe(this, Observer<Boolean> { navigateToGooglePlay ->
            if (navigateToGooglePlay) {
                openStoreListing()
            }
        })
    }

    override fun getTheme(): Int {
        return R.style.Theme_Styles_Widget_MaterialComponents_BottomSheet_Modal
    }

    // Prefers the Play Store app and falls back to the web listing
    fun openStoreListing() {
        // Returns without doing anything when the fragment has no activity, or when the activity
        // is finishing or destroyed.
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val packageName = activity.packageName
        val marketDeepLinkUri = Uri.parse("https://play.google.com/store/apps/details")
            .buildUpon()
            .appendQueryParameter("id", packageName)
            .build()
        val storeWebLinkUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

        try {
            // Pinned to com.android.vending, so this resolves only when that app can handle the
            // link.
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                data = marketDeepLinkUri
                setPackage("com.android.vending")
            }
            // resolveActivity returns null when no matching activity is found, which moves on to
            // the unpinned intent.
            if (marketIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(marketIntent)
                return
            }

            // With no package set, any app that can view https links can take this one. If none
            // resolves, nothing happens.
            val webIntent = Intent(Intent.ACTION_VIEW).apply {
                data = storeWebLinkUri
            }
            if (webIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(webIntent)
            }
        } catch (_: ActivityNotFoundException) {
            // No app/browser available; no-op
        }
    }

    override fun getName2(): String {
        return "RateAlert"
    }
}
