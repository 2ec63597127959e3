/*
 * Waits for one matching event and then detaches itself: kinds 0 to 2 resume a suspended coroutine
 * with the first upload result whose key equals argument, and any other kind runs a callback once
 * a loading pair reports false. The three upload kinds differ only in the logger used and in which
 * source the observer removes itself from.
 */
package app.sync

import androidx.lifecycle.Observer
import app.account2.AccountKeys.ACCOUNT
import app.config3.TagLogger
import app.result.ExerciseItem
import app.subscribe.DiscountViewModel
import app.ui2.ComposeUtils2
import sync.UserInfoSync
import app.util.Logger2
import app.lanvafen.sync.ActionSyncManager
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellableContinuation

/**
 * kind 0~2：收到与 argument 相同类型的结果时恢复 target 协程并移除自身；
 * 其他：状态为 false 时执行 argument 回调并移除自身。
 */
internal class ResultObserver(
    @JvmField val kind: Int,
    @JvmField val argument: Any,
    @JvmField val target: Any,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The kind must match the source the observer was registered on, because each branch
        // removes it only from that source.
        when (kind) {
            0 -> {
                val pair = value as Pair<String, ExerciseItem>
                // Results for other keys are ignored and the observer stays registered; with
                // argument "steps", a ("sleep", item) value does nothing and the observer keeps
                // waiting.
                if (pair.first == argument as String) {
                    if (TagLogger.enabled) {
                        ACCOUNT.debug(pair.second.describe())
                    }
                    ComposeUtils2.resumeSafely(
                        target as CancellableContinuation<ExerciseItem>,
                        pair.second
                    )
                    // Removing the observer right after resuming makes it one-shot, so a later
                    // result for the same key never resumes this continuation a second time.
                    SyncManager.uploadResults.removeObserver(this)
                }
            }

            1 -> {
                val pair = value as Pair<String, ExerciseItem>
                if (pair.first == argument as String) {
                    if (TagLogger.enabled) {
                        ACCOUNT.debug(pair.second.describe())
                    }
                    ComposeUtils2.resumeSafely(
                        target as CancellableContinuation<ExerciseItem>,
                        pair.second
                    )
                    UserInfoSync.uploadResults.removeObserver(this)
                }
            }

            2 -> {
                val pair = value as Pair<String, ExerciseItem>
                if (pair.first == argument as String) {
                    if (TagLogger.enabled) {
                        Logger2.action.debug(pair.second.describe())
                    }
                    ComposeUtils2.resumeSafely(
                        target as CancellableContinuation<ExerciseItem>,
                        pair.second
                    )
                    ActionSyncManager.uploadResults.removeObserver(this)
                }
            }

            else -> {
                // The cast allows null, and a null value or a true flag leaves the observer
                // attached; only a false flag runs the callback and then removes the observer from
                // the view model's loadingState.
                val pair = value as Pair<Any?, Boolean>?
                if (pair != null && !pair.second) {
                    (argument as Function0<Unit>).invoke()
                    (target as DiscountViewModel).loadingState.removeObserver(this)
                }
            }
        }
    }
}
