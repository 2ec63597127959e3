/*
 * Shows a full-screen pause dialog whose card fades in and out together with a snapshot image
 * drawn behind it. onCreateView stacks an ImageView under a ComposeView in a FrameLayout and keeps
 * weak references to both, which BlurSnapshot reads through DialogCallback 0 and 1. Progress from
 * BlurSnapshot flows into progressFlow, and the composable uses it as the card's alpha. Back, the
 * secondary link and the main button all go through the overridden animateDismiss, which runs the
 * blur down to zero before the base class dismissal.
 */
package app.plan.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.AnimatorCallbackAdapter
import ui.createComposeView
import app.dialog.BaseDialogFragment
import app.style.AppTextStyles
import app.style.ColorPalette
import androidx.compose.foundation.clickable
import extensions.noRippleClickable
import app.db.query.BlurSnapshot
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlanPauseDialog : BaseDialogFragment() {
    /**
     * Both references hold null until onCreateView assigns them, so DialogCallback 0 and 1 return
     * null before that point.
     */
    var layoutRef: WeakReference<View?> = WeakReference(null)
    var imageRef: WeakReference<ImageView?> = WeakReference(null)
    /**
     * Because it starts at 0, the card is fully transparent until the first progress value
     * arrives.
     */
    val progressFlow: MutableStateFlow<Float> = MutableStateFlow(0.0f)
    /**
     * It is built at construction with suppliers instead of views, because the views do not exist
     * until onCreateView; the last lambda forwards each progress value into progressFlow.
     */
    val blurSnapshot = BlurSnapshot(
        this,
        DialogCallback(0, this),
        DialogCallback(1, this),
        { progress: Float -> progressFlow.value = progress }
    )

    override fun getName2(): String = "plan_pause"
    override fun isFullScreen(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frameLayout = FrameLayout(requireContext())
        // -1 is MATCH_PARENT, so the frame and the image both fill the window, and CENTER_CROP
        // makes the snapshot cover it without distortion.
        frameLayout.layoutParams =
            android.view.ViewGroup.LayoutParams(-1, -1)
        val imageView = ImageView(requireContext())
        imageView.layoutParams =
            android.widget.FrameLayout.LayoutParams(-1, -1)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageRef = WeakReference(imageView)
        frameLayout.addView(imageView)
        val context = requireContext()
        // The ComposeView is added after the ImageView, so it draws on top of the image.
        // arg_is_boost is false when the arguments or the key are absent.
        frameLayout.addView(
            createComposeView(context) {
                PlanPauseContent(arguments?.getBoolean("arg_is_boost") ?: false, progressFlow)
            })
        layoutRef = WeakReference(frameLayout)
        return frameLayout
    }

    // Fades the blurred background out and only then dismisses the dialog
    override fun animateDismiss() {
        // Index 5 falls to DialogCallback's else branch, which calls invokeSuperDismiss and not
        // this override, so finishing the fade does not start another one.
        val onFinish = DialogCallback(5, this)
        val blurSnapshot = this.blurSnapshot
        // Cancelling first stops an earlier animator from writing flags alongside this one.
        blurSnapshot.animator?.cancel()
        // Counts flags from the current value down to 0 over 300 ms. Listener index 1 clears the
        // bitmap at 0. Starting from 25, the reported progress goes 1.0, then 12/25 = 0.48 midway,
        // then 0.
        val animator = ValueAnimator.ofInt(blurSnapshot.flags, 0)
        animator.duration = 300
        animator.addUpdateListener(ProgressAnimationListener(1, blurSnapshot))
        animator.addListener(AnimatorCallbackAdapter(onFinish, 3))
        animator.start()
        blurSnapshot.animator = animator
    }

    /**
     * Exposes the base class dismissal, which DialogCallback cannot reach through super; calling
     * animateDismiss from there would rerun the fade.
     */
    fun invokeSuperDismiss() {
        super.animateDismiss()
    }

    @Composable
    fun PlanPauseContent(primaryVariant: Boolean, progressState: StateFlow<Float>) {
        BackHandler(onBack = { DialogCallback(2, this@PlanPauseDialog)() })
        val progress by progressState.collectAsState()
        // Keyed on Unit, show() runs once when this content enters composition and not on each
        // recomposition caused by progress.
        LaunchedEffect(Unit) {
            blurSnapshot.show()
        }
        // primaryVariant picks one of two plan-name strings, which is then formatted into both the
        // title and the description.
        val planName = stringResource(if (primaryVariant) 2131952926 else 2131952927)
        val title = stringResource(2131952925, planName)
        val description = stringResource(2131952921, planName)

        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f))
        ) {
            // alpha(progress) fades the whole card while the 30% black backdrop stays fixed. The
            // first padding is an outer margin; the later ones inset the text inside the white
            // card.
            Column(
                modifier = Modifier.align(Alignment.Center).fillMaxWidth().alpha(progress)
                    .padding(horizontal = 20.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(horizontal = 30.dp)
                    .padding(top = 40.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.titleText.copy(
                        fontSize = 22.sp,
                        lineHeight = 28.sp
                    )
                )

                Text(
                    text = description,
                    modifier = Modifier.padding(top = 12.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyText.copy(
                        fontSize = 16.sp,
                        lineHeight = 22.sp
                    )
                )

                // Index 3 starts the fading dismissal and opens the subscription URL in the same
                // tap.
                Box(
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth().height(60.dp)
                        .clickable(onClick = { DialogCallback(3, this@PlanPauseDialog)() })
                        .background(ColorPalette.primary, RoundedCornerShape(8.dp))
                ) {
                    Text(
                        text = stringResource(if (primaryVariant) 2131952924 else 2131952923),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = AppTextStyles.titleText.copy(
                            fontSize = 16.sp
                        )
                    )
                }

                Box(
                    modifier = Modifier.padding(top = 20.dp)
                        .noRippleClickable(onClick = { DialogCallback(4, this@PlanPauseDialog)() })
                ) {
                    Text(
                        text = stringResource(2131952922),
                        modifier = Modifier.alpha(0.4f),
                        color = Color.Black,
                        style = AppTextStyles.bodyText.copy(
                            fontSize = 16.sp,
                            lineHeight = 20.sp
                        )
                    )
                }
            }
        }
    }

    companion object {
        /** The dialog's class-load marker that its content's restart reads (app.plan.ui.ContentAction kind 0): 0. */
        const val DEFAULT_STATE = 0

        /** Queues the dialog (BaseDialogFragment.showDialog), as ActionDispatcher2 does. */
        fun show(dialog: PlanPauseDialog) = BaseDialogFragment.showDialog(dialog)
    }
}
