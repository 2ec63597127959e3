/*
 * Shows a full-screen list of the supported languages, lets the user pick one, and passes the pick
 * to a callback once a network connection is found. onCreateView gives languageListContent a back
 * action that finishes the host activity and a LanguageSelectedCallback. The selection lives in
 * local Compose state, and each row only changes that state. The confirm action in the title bar
 * goes through requireNetworkThen, which either runs the action at once or shows a dialog whose
 * retry repeats the check. While loading is set, confirm is disabled and a loading dialog is
 * shown.
 */
package life.enerjoy.justfit.module.settings.lang

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import config.AppConfig
import app.util8.DimenResources
import app.util9.AppStrings
import app.ui2.StringResources
import app.ui2.loadingDialog
import app.ui.workout2.noRippleClickable
import app.style.AppTextStyles
import vg.TitleAction
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository

class LanguageChooseFragment : TrackedFragment() {

    /**
     * onBack does nothing when the fragment has no activity at that moment, because activity is
     * read with a null-safe call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return f_2.s(requireContext()) {
            // The pick is the one the compiled content builds (ComposeLambda kind 27): LanguageSelectCallback mode 0.
            languageListContent(
                onBack = { activity?.finish() },
                onSelect = language.LanguageSelectedCallback(this, 0),
            )
        }
    }

    /**
     * The options and the starting language are read once and kept with remember. Changes made
     * elsewhere after that do not reach a screen that is already composed.
     */
    @Composable
    fun languageListContent(
        onBack: () -> Unit,
        onSelect: (DownloadRequest) -> Unit,
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(color = Color.White, shape = RectangleShape)
                .statusBarsPadding(),
        ) {
            val options: List<DownloadRequest> = remember { AppConfig.INSTANCE.getSupportedLanguages() }
            val current = remember { StringRepository.currentLanguage() }
            // selected starts equal to current, so confirm starts disabled. For example, with
            // current as FollowSystem, tapping another row enables confirm, and tapping
            // FollowSystem again disables it, because the check compares against the remembered
            // current.
            var selected by remember { mutableStateOf(current) }
            // Kept as a MutableState holder rather than a delegate, so the confirm lambda, the
            // enable check and the loading dialog all read and write the same object.
            val isLoading = remember { mutableStateOf(false) }

            val title = StringResources.stringRes(2131952154)
            val confirmText = StringResources.stringRes(2131951788)
            // Confirm is only enabled once another language is picked and nothing is loading
            val confirmEnabled = current != selected && !isLoading.value
            // The confirm TitleAction gets confirmText and the enable flag computed in this
            // composition. Its lambda does no work itself and hands it to requireNetworkThen.
            e_2.h(
                null,
                title,
                onBack,
                TitleAction(confirmText, confirmEnabled) {
                    requireNetworkThen {
                        // Loading is set before onSelect, so the next recomposition disables
                        // confirm and shows the loading dialog, and a later tap finds confirm
                        // disabled.
                        isLoading.value = true
                        // selected is read when the action actually runs, which after a retry can
                        // be later than the tap.
                        onSelect(selected)
                    }
                },
            )

            // The 120dp bottom content padding lets the last rows scroll up past the bottom edge.
            // navigationBarsPadding keeps the list off the system navigation bar.
            LazyColumn(
                modifier = Modifier.navigationBarsPadding()
                    .padding(top = DimenResources.dimen(2131166038))
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = 120.dp),
            ) {
                // Rows are matched to the selection with equals on DownloadRequest. A tap only
                // changes selected, and nothing is applied until confirm.
                items(options) { item ->
                    languageOption(
                        request = item,
                        selected = selected == item,
                        onClick = { selected = item },
                    )
                }
            }

            StringResources.loadingDialog(
                isLoading.value,
                StringResources.stringRes(2131952660),
            )
        }
    }

    override fun getName2(): String {
        return "ChooseLanguage"
    }

    /**
     * Draws one 64dp row with the label at the start and a radio-style mark at the end. The whole
     * row takes the tap, not just the mark, because the click modifier wraps the sized box.
     */
    @Composable
    fun languageOption(
        modifier: Modifier = Modifier,
        request: DownloadRequest,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        Box(
            modifier = modifier
                .noRippleClickable(onClick = { onClick() })
                .fillMaxWidth()
                .height(64.dp),
        ) {
            Text(
                text = when (request) {
                    // FollowSystem is labelled from a string resource, and every other request
                    // shows its displayName.
                    DownloadRequest.FollowSystem -> StringResources.stringRes(2131952659)
                    else -> request.displayName
                },
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 32.5.dp),
                color = Color.Black,
                fontSize = 15.sp,
                style = AppTextStyles.bodyStyle,
            )

            if (selected) {
                // The selected mark is a 25dp ring with a 3dp border around a 15dp dot, which
                // leaves (25 - 2×3 - 15) / 2 = 2dp of white between the dot and the ring.
                Box(
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 24.dp).size(25.dp)
                        .border(width = 3.dp, color = Color(0xFFF6264A), shape = CircleShape),
                ) {
                    Box(
                        modifier = Modifier.align(Alignment.Center).size(15.dp)
                            .background(color = Color(0xFFF6264A), shape = CircleShape),
                    )
                }
            } else {
                // The unselected mark is an empty 24dp ring with a 1.5dp grey border.
                Box(
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 24.dp).size(24.dp)
                        .border(width = 1.5.dp, color = Color(0xFFC8C8C8), shape = CircleShape),
                )
            }
        }
    }

    /** 事先网络检测，无网络时弹窗提示重试 */
    fun requireNetworkThen(action: () -> Unit) {
        // Starts false, so a detached fragment, where context is null, counts as offline. In that
        // case the later context check returns without a dialog, and action never runs.
        var netWorkCheck = false
        val context = this.context
        if (context != null) {
            var mNetworkInfo: NetworkInfo? = null
            val mConnManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // An exception while reading activeNetworkInfo leaves mNetworkInfo null, which the
            // check below treats as offline.
            try {
                mNetworkInfo = mConnManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The network counts as present only when there is an active NetworkInfo and it
            // reports isAvailable.
            netWorkCheck = mNetworkInfo?.isAvailable ?: false
        }
        if (!netWorkCheck) {
            // Retry calls this method again with the same action, so each press re-checks the
            // network and may show a new dialog. This repeats until the check passes or the user
            // presses the negative button.
            val retry = { requireNetworkThen(action) }
            val context = this.context ?: return
            // The dialog cannot be cancelled with back or an outside tap, so only its two buttons
            // close it. The negative button just dismisses it and drops the action.
            androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(AppStrings.getString(2131951798))
                .setMessage(AppStrings.getString(2131952798))
                .setNegativeButton(
                    AppStrings.getString(2131951771)
                ) { dialog, _ -> dialog.dismiss() }.setPositiveButton(
                    AppStrings.getString(2131952249)
                ) { _, _ ->
                    retry()
                }
                .setCancelable(false)
                .show()

        } else {
            // Runs action at once on the calling thread, either from the confirm tap or from the
            // dialog's retry button.
            action()
        }
    }

}
