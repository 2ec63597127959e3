/*
 * Shows a full-screen dialog whose Compose content is a bottom sheet asking the user to confirm
 * deleting their account. The LoginViewModel's signupResult drives the sheet: while it is Loading,
 * the button shows a spinner and ignores taps, onViewCreated makes the dialog non-cancelable, and
 * each new value is passed to the message host. The delete tap goes to DeleteAccountAction, while
 * deleteAccountState is observed on its own for the outcome. deletingAccountId survives recreation
 * because onSaveInstanceState writes it under the same bundle key that onCreate reads.
 */
package life.enerjoy.justfit.module.settings

import ui.createComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.dialog.BaseDialogFragment
import app.settings2.DeleteAccountAction
import life.enerjoy.justfit.R
import account.login.LoginViewModel
import message.MessageBar
import message.MessageHost
import message.rememberMessageHostState
import message.showResult
import result.Loading
import app.style.AppTextStyles
import app.compose.FunctionObserver
import profile.ui.CallbackDispatcher

class DeleteAccountDialog : BaseDialogFragment(){

    companion object {
        /** The Compose compiler's stability flag of this class ($stable), which DeleteAccountAction kind 0's compiled lines read. */
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * The viewModels() delegate creates the LoginViewModel lazily on first access and scopes it to
     * this dialog, so Content and the observers in onViewCreated share one instance.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Written to the saved state under "deletingAccountId" and read back under the same key, so
     * both places must keep that key in step.
     */
    var deletingAccountId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the safe call leaves the field null; a saved
        // null also reads back as null.
        deletingAccountId = savedInstanceState?.getString("deletingAccountId")
    }

    override fun getTheme(): Int = R.style.FullscreenDialogTheme

    override fun getWindowAnimations(): Int = R.style.alertDialogAnimations

    override fun getName2(): String = "DeleteAccount"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return createComposeView(context) {
            // An empty Modifier is passed, so Content's own fillMaxSize sets the size; back
            // dismisses the dialog and the delete tap goes to DeleteAccountAction with this
            // fragment and 1.
            Content(
                modifier = Modifier,
                viewModel = viewModel,
                onBackClick = { dismiss() },
                onDeleteClick = DeleteAccountAction(this, 1)
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("deletingAccountId", deletingAccountId)
        super.onSaveInstanceState(outState)
    }

    @Composable
    fun Content(
        modifier: Modifier,
        viewModel: LoginViewModel,
        onBackClick: () -> Unit,
        onDeleteClick: () -> Unit,
    ) {
        // observeAsState yields null until the LiveData holds a value, and null is not Loading, so
        // at first the button is tappable and shows its label.
        val signupState = viewModel.signupResult.observeAsState()
        Box(modifier = modifier.fillMaxSize()) {
            val messageHostState = rememberMessageHostState()
            MessageHost(hostState = messageHostState) { MessageBar(messageHostState) }
            // Keyed on the state value, so the effect restarts and shows a message only when the
            // value changes; an equal value emitted again does not re-run it.
            LaunchedEffect(signupState.value) {
                messageHostState.showResult(signupState.value)
            }
            // Bottom sheet with rounded top corners
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
            ) {
                // The arrow at the end edge calls onBackClick; a null indication with a remembered
                // interaction source gives the tap no ripple.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 17.dp, end = 17.dp, bottom = 17.dp)
                        .align(Alignment.End)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onBackClick() }
                )
                // 标题
                Text(
                    text = stringResource(R.string.delete_account_title),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 9.dp),
                    color = Color(0xFF2D3139),
                    style = AppTextStyles.primary.copy(fontSize = 24.sp)
                )
                Text(
                    text = stringResource(R.string.delete_account_tips),
                    modifier = Modifier
                        .padding(horizontal = 53.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color(0xFF6C7281),
                    style = AppTextStyles.secondary.copy(fontSize = 15.sp, textAlign = TextAlign.Center)
                )
                // Padding comes before aspectRatio, so the 5.58 ratio applies to the inner width:
                // on a 360dp screen, 320dp after the 20dp side paddings gives a button about 57dp
                // tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 64.dp, end = 20.dp, bottom = 42.dp)
                        .aspectRatio(5.58f)
                        .background(
                            color = Color(0xFFF0003A),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // This repeats the spinner's condition, so taps made while the request
                            // is Loading never reach onDeleteClick.
                            if (signupState.value !is Loading) onDeleteClick()
                        }
                ) {
                    if (signupState.value is Loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.delete_account),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            style = AppTextStyles.primary.copy(fontSize = 16.sp)
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While the state is Loading, back presses and outside taps cannot dismiss the dialog; any
        // other value, including a finished result, makes it cancelable again.
        viewModel.signupResult.observe(viewLifecycleOwner, Observer { state ->
            isCancelable = state !is Loading
        })
        // The deletion's result (CallbackDispatcher 13): on success the local data is cleared and the page left.
        viewModel.deleteAccountState.observe(viewLifecycleOwner, FunctionObserver(CallbackDispatcher(this, 13)::invoke, 13))
    }

}
