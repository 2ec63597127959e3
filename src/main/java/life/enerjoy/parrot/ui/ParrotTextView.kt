/*
 * Shows the string for a parrot key in a TextView. The key is first looked up in
 * StringRepository's memory cache; failing that, it is queried on a main-thread coroutine, and new
 * text arrives through a listener registered for the key. The listener is held only while the view
 * is attached: detaching drops it and cancels a running query, and attaching re-adds it and
 * repeats the lookup when loadState is LOADING. Every key change goes through applyParrotKey on
 * the main thread, which releases the old key's listener and job before taking the new key.
 */
package life.enerjoy.parrot.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.home.loader.StringRepository
import androidx.appcompat.widget.AppCompatTextView
import xh.SimpleContentString

/**
 * 通过 parrot key 加载并显示字符串的 TextView
 */
class ParrotTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    /**
     * Formats each fetched string before display; it is the identity by default and is replaced by
     * setTextWithKey.
     */
    var composeTextFunction: (String) -> String = COMPOSE_FUNC_INPUT_OUTPUT

    companion object {

        /**
         * Initial loadState; no code here sets it back to IDLE once it is LOADING or DONE.
         */
        const val STATE_IDLE = 0
        private const val STATE_LOADING = 1
        private const val STATE_DONE = 2

        private val COMPOSE_FUNC_INPUT_OUTPUT = { input: String -> input }

        /**
         * 最终设置 parrotKey 的流程
         */
        private fun applyParrotKey(parrotKey: String?, instance: ParrotTextView) {
            val oldKey = instance.parrotKey
            val callback = instance.updateCallback
            // Setting the same key, null included, is a no-op: nothing is re-registered or
            // reloaded.
            if (parrotKey != oldKey) {
                if (oldKey != null) {
                    // 旧 key 一定存在
                    instance.loadJob?.cancel()
                    StringRepository.removeListener(oldKey, callback)
                }

                // A null or empty key is still stored, clearing the current key, but the text is
                // left as it is here.
                instance.parrotKey = parrotKey
                if (!parrotKey.isNullOrEmpty()) {
                    if (instance.isAttachedToWindow) {
                        /*
                         * View 已显示, 注册回调接口.看看要不要加载一下
                         */
                        StringRepository.addListener(parrotKey, callback)
                        // 在内存缓存中定位字符串, 有界面
                        val result = StringRepository.getCached(parrotKey)
                        // 判断 TextView 是否已经是我想要的文本
                        if (result != null && instance.text != result && result.isNotEmpty()) {
                            // 格式化输出结果, 再显示
                            instance.setText(instance.composeTextFunction.invoke(result))
                            // 不要再加载了
                            return
                        }
                        // 需要加载数据, (如果已有 Job 到这里说明 key 不对需要重新加载)
                        instance.loadJob?.cancel()
                        // Reached when the cache has no value, an empty one, or one equal to the
                        // current raw text; e.g. a cached "Hi" while the view shows "Hi" still
                        // launches a query.
                        val job = instance.coroutineScope.launch {
                            // The return value is dropped, so new text can only arrive through
                            // updateCallback.
                            StringRepository.query(parrotKey)
                        }
                        instance.loadJob = job
                    } else {
                        /*
                         * Window 未显示, 等待 onAttachedToWindow 返回调用
                         */
                        instance.loadState = STATE_LOADING
                    }
                }
            }
        }
    }

    /**
     * 上一次使用的 parrot key, 同时也是最后一次的 parrot key
     */
    internal var parrotKey: String? = null

    /**
     * Becomes LOADING when a key is applied while detached or a running query is cancelled at
     * detach. After a query launch it stays LOADING, so every later attach repeats the lookup.
     */
    var loadState: Int = STATE_IDLE

    private var loadJob: Job? = null

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Built once so that the identical lambda is passed to both addListener and removeListener.
     */
    private val updateCallback: (String, SimpleContentString) -> Unit = { key, value ->
        if (parrotKey == key) { //仅处理上一次的调用
            composeTextFunction.invoke(value.content).let {
                if (it.isNotEmpty()) {
                    setText(it)
                }
            }
        }
    }

    /**
     * Off the main thread the change is posted to the main dispatcher, so getParrotKey may still
     * return the old key right after this call.
     */
    fun setParrotKey(key: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyParrotKey(key, this)
            return
        }
        coroutineScope.launch {
            applyParrotKey(key, this@ParrotTextView)
        }
    }

    fun getParrotKey(): String? = this.parrotKey

    /**
     * 设置文本, parrotKey 有缓存时使用缓存中的字符串
     *
     * @note 设置不存在的 key 时显示原文, 之后这个 key 有值的时候界面自己更新
     */
    fun setTextWithKey(
        text: String,
        parrotKey: String?,
        composeFunction: (String) -> String
    ) {
        // Only a null cache entry falls back to text; a cached empty string is shown as is.
        val result = parrotKey?.let { StringRepository.getCached(it) } ?: text
        setText(composeFunction(result))
        // Stored before setParrotKey so the cached display and later callbacks use the new
        // formatter.
        this.composeTextFunction = composeFunction
        setParrotKey(parrotKey)
    }

    override fun onDetachedFromWindow() {
        parrotKey?.let {
            if (it.isNotEmpty()) {
                if (loadJob?.isActive == true) loadState = STATE_LOADING
                loadJob?.cancel()
                StringRepository.removeListener(it, updateCallback)
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parrotKey?.let {
            if (it.isNotEmpty()) {
                StringRepository.addListener(it, updateCallback)
                if (loadState == STATE_LOADING) {
                    // 先去看看内存数据库有没有值
                    StringRepository.getCached(it)?.let { value ->
                        if (this.text != value) {
                            if (value.isNotEmpty()) {
                                setText(composeTextFunction.invoke(value))
                                // DONE keeps later attaches from repeating the lookup.
                                loadState = STATE_DONE
                                return
                            }
                        }
                    }
                    // 需要加载数据, (如果已有 Job 到这里说明 key 不对需要重新加载)
                    loadJob?.cancel()
                    val job = coroutineScope.launch {
                        StringRepository.query(it)
                    }

                    loadJob = job
                }
            }
        }
    }
}
