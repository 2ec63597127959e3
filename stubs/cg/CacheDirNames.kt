// Library name: Coil's cache-folder factory (coil.util's `context.safeCacheDir` lambda) under cg.o_2(context, kind), as
// app.compose3.LambdaDispatcher kind 5 hands it to a new image source: the app's cache folder, made if missing.
package cg

import android.content.Context
import java.io.File

class o_2(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = context.cacheDir.apply { mkdirs() }
}
