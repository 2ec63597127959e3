package finish

import kotlinx.coroutines.CoroutineScope

/**
 * The plan reset's last step as a coroutine block (account.login.ComposeLambda kind 20 launches it
 * after every setting is written): it runs [onFinish], the page's finish callback. [kind] 1 is that use.
 */
class FinishTask(
    private val onFinish: Function0<*>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFinish.invoke()
    }
}
