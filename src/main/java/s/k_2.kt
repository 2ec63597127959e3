package s

import android.net.Uri
import fr.TestSolution
import life.enerjoy.testsolution.TestSolutionProvider

/**
 * The test-solution provider's login (TestSolutionProvider "login", kind 7; RunnableCallback runs it once the previous user
 * logged out): [loginId] becomes the provider's session and its stored "id_login", then the call's uri hears success.
 */
class k_2(
    private val loginId: String,
    private val provider: TestSolutionProvider,
    private val uri: Uri,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        provider.session = TestSolution.getUser(loginId)
        TestSolutionProvider.optionsStore.put(loginId, "id_login")
        provider.notifyOfAsyncCallSuccess(uri)
    }
}
