package app.deeplink

import ui.createComposeView
import life.enerjoy.justfit.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.dialog.BaseDialogFragment

class AutoLoginLoadingFragment : BaseDialogFragment() {

    private val showSplashState = mutableStateOf(true)

    /** Whether the loading content shows: the managers set it false before they dismiss the dialog. */
    val isLoading: MutableState<Boolean> get() = showSplashState
    val loadingState: MutableState<Boolean> get() = showSplashState

    /** Shown on an activity (added to its fragment manager). */
    fun isShowingLoading(): Boolean = isAdded && !isRemoving

    /** Closes the dialog even after the host's state is saved (a login result can come in the background). */
    fun dismissWithTimeout() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun getTheme(): Int = R.style.AppTheme_FullScreenOverlay_NoTransition

    override fun getName2(): String = "AutoLoginLoading"

    override fun getWindowAnimations(): Int = 2132017477

    override fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        showSplashState.value = true
        return createComposeView(requireContext()) {
            val showSplash by showSplashState

            SplashScreenContent(
                themeFlow = themeStateFlow,
                showContent = showSplash,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
