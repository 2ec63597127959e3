// Same-package names for library members that app.holder.ResourceHolder reads under their compiled names: a pointer
// change's active = pressed; a channel's shutdown(cancel, cause) = cancel(cause) (the back handler's cancel).
package app.holder

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CancellationException

val PointerInputChange.active: Boolean get() = pressed

fun ReceiveChannel<*>.shutdown(cancel: Boolean, cause: CancellationException?) = cancel(cause)
