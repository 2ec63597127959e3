// Library names: Guava's ListenableFuture (app.window.MultiHolder's request
// futures); a = addListener(listener, executor).
package U8

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

fun ListenableFuture<*>.a(listener: Runnable, executor: Executor) = addListener(listener, executor)
