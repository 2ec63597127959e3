// Library names: androidx.activity's ActivityResultCallback under the short name whose onActivityResult is j
// (app.avatar.ImagePickResultCallback), and ActivityResult with its resultCode under R8's name a (an extension,
// imported at its use).
package app.activity

interface b_2<T> : androidx.activity.result.ActivityResultCallback<T> {
    fun j(result: T)

    override fun onActivityResult(result: T) = j(result)
}

val androidx.activity.result.ActivityResult.a: Int get() = resultCode
