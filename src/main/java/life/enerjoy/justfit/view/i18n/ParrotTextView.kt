/*
 * A text view that shows text looked up by a key, passing it through a compose function before
 * display and re-rendering whenever the listener registered for that key fires. The key setter and
 * the attach and detach callbacks share loadState, loadJob and the registration. Setting a key
 * while attached registers at once and either shows cached text or launches a load. Setting it
 * while detached sets loadState to 1 so that onAttachedToWindow does the lookup later. Detach
 * cancels the job and unregisters, and each attach registers again.
 */
package life.enerjoy.justfit.view.i18n

import android.content.Context
import android.util.AttributeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import parrot.ParrotManager
import parrotcache.parrotTextFor
import androidx.appcompat.widget.AppCompatTextView

/**
 * 支持订阅 Parrot 文案更新的文本控件，**用法和 [android.widget.TextView] 基本一致**。
 *
 * [parrotKey] - 要订阅的 Parrot 文案 key。
 * [composeTextFunction] - 用 Parrot 文案计算最终展示文本的函数，参数是 Parrot 文案，**默认直接展示**；使用者可以设置新函数来对文案进行二次处理
 * [setParrotText] - 设置本地文案、计算函数和 parrot key ([parrotKey])，没有 Parrot 文案时使用本地文案
 * [setText] - 用于设置最终展示的静态文案，一般情况下无需手动调用
 */
class ParrotTextView constructor(
    context: Context,
    attr: AttributeSet?
) : AppCompatTextView(context, attr, 0) {

    companion object {
        // 加载状态：0=初始化，1=attach 之前已设置 key，2=attach 时已有文案
        const val INITIAL_STATE = 0
    }

    private var loadState = INITIAL_STATE

    private var loadJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * This is the identity function by default, so looked-up text is shown unchanged; the listener
     * and every lookup read this field at call time.
     */
    private var composeFunction: (String) -> String = { it }

    var composeTextFunction: (String) -> String
        get() = composeFunction
        set(value) {
            composeFunction = value
        }

    // 订阅的文案更新时刷新展示内容
    private val keyListener = { newText: String -> setText(composeFunction(newText)) }

    var parrotKey: String? = null
        set(value) {
            // Assigning the same key again does nothing, so the listener is not registered twice.
            if (value != field) {
                // 取消之前的数据订阅
                field?.let {
                    // The old subscription is dropped while field still holds the old key, which
                    // unregister needs.
                    loadJob?.cancel()
                    ParrotManager.unregister(it, keyListener)
                }

                field = value
                // A null or empty key leaves the view unsubscribed and keeps its current text.
                if (!value.isNullOrEmpty()) {
                    if (isAttachedToWindow) {
                        // 已 attach 时立即订阅数据推送
                        ParrotManager.register(value, keyListener)

                        parrotTextFor(value)?.let {
                            // The load is skipped only for non-empty cached text that differs from
                            // the shown text; otherwise the code falls through and launches
                            // parrotLoad.
                            if (text != it && it.isNotEmpty()) {
                                setText(composeFunction(it))
                                return
                            }
                        }

                        loadJob?.cancel()
                        loadJob = scope.launch {
                            parrotLoad(value)
                        }
                    } else {
                        // No registration happens while detached.
                        loadState = 1
                    }
                }
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val key = parrotKey
        if (!key.isNullOrEmpty()) {
            ParrotManager.register(key, keyListener)

            // This runs only for keys set before attach; later re-attaches just register again.
            if (loadState == 1) {
                // parrotKey 在 attach 之前设置，这里补做文案加载
                parrotTextFor(key)?.let {
                    if (text != it && it.isNotEmpty()) {
                        setText(composeFunction(it))
                        loadState = 2
                        return
                    }
                }

                loadJob?.cancel()
                loadJob = scope.launch {
                    parrotLoad(key)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        val key = parrotKey
        if (!key.isNullOrEmpty()) {
            loadJob?.cancel()
            ParrotManager.unregister(key, keyListener)
        }

        super.onDetachedFromWindow()
    }

    /**
     * 没有 Parrot 文案时，[composeFunction] 使用 [localText] 计算展示内容
     */
    fun setParrotText(localText: String, key: String?, composeFunction: (String) -> String) {
        // 已有 Parrot 文案时优先使用
        val newText = if (key == null) localText else (parrotTextFor(key) ?: localText)
        setText(composeFunction(newText))
        // The function is stored before the key is set, so any load started by the setter uses it.
        this.composeFunction = composeFunction
        parrotKey = key
    }
}
