package app.window

import account.login.LoginProvider
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.login.LoginFailure
import app.login.LoginViewModel
import app.login.googleSignInCoroutine
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import user.account.GoogleToken
import app.ui.utils.FileLoadListener
import java.io.File

/**
 * The Google sign-in launcher's answer (LoginViewModel.registerLoginLauncher): the signed-in
 * account's id token goes on to the account server; a refused or cancelled sign-in, or an account
 * without an id token, ends the login with a failure.
 */
class Callback2 private constructor(
    private val loginViewModel: LoginViewModel?,
    private val loginFragment: Fragment?,
    private val kind: Int,
    private val owner: Any?,
    private val task: Task<*>?,
) : ActivityResultCallback<ActivityResult>, Continuation<List<Task<*>>, Any?>, FileLoadListener {
    constructor(viewModel: LoginViewModel, fragment: Fragment) : this(viewModel, fragment, 0, null, null)

    /**
     * The realtime config client's end of a connection attempt (dispatch.TaskRunnable kind 1, kind
     * 23): the attempt no longer runs, and a failed attempt retries once its backoff ends.
     */
    constructor(kind: Int, owner: Any?, task: Task<*>) : this(null, null, kind, owner, task)

    /** The loaded model that kind 3 hands to its rule spec. */
    private var vocabulary: ml.Vocabulary? = null

    /**
     * The on-device model loader's rule-file callback (app.callbacks.ResourceLoadCallback, kind 3): once the use case's
     * rule file is at hand, the spec gets the model and the file, and its follow-up runs.
     */
    constructor(kind: Int, owner: ml.RuleSpec, vocabulary: ml.Vocabulary) : this(null, null, kind, owner, null) {
        this.vocabulary = vocabulary
    }

    override fun onFileLoaded(file: File) {
        val spec = owner as ml.RuleSpec
        spec.model = vocabulary
        spec.ruleFile = file
        spec.onPostExecute?.run()
    }

    override fun then(tasks: Task<List<Task<*>>>): Any? {
        val client = owner as da.l_2
        synchronized(client) { client.b = false }
        if (task?.isSuccessful != true) client.h()
        return null
    }

    override fun onActivityResult(result: ActivityResult) {
        val viewModel = loginViewModel!!
        val fragment = loginFragment!!
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            viewModel.postResult(LoginFailure(LoginProvider.Google, e.message.orEmpty()))
            return
        }
        val idToken = account?.idToken
        if (account == null || idToken == null) {
            viewModel.postResult(LoginFailure(LoginProvider.Google))
            return
        }
        val activity = fragment.requireActivity()
        viewModel.viewModelScope.launch {
            googleSignInCoroutine(GoogleToken(idToken), account, viewModel, activity)
        }
    }
}
