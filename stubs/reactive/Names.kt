// Library names: accompanist-webview's WebViewState and WebContent under the names that DispatchFunction0 kind 20 uses
// (SuspendActionLambda imports WebContent too): lazyValue is the state's content, read as a State as the
// compiled code reads it through the property's state delegate.
package reactive

import androidx.compose.runtime.State
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState

val WebViewState.lazyValue: State<WebContent>
    get() = object : State<WebContent> {
        override val value: WebContent get() = content
    }
