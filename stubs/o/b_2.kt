// Stand-in: the activity-result callback (androidx.activity's ActivityResultCallback) under the short name whose
// onActivityResult is j (app.handler.MultiTypeHandler: FragmentManager's permission-result callback); hands on to it.
package o

import androidx.activity.result.ActivityResultCallback

interface b_2 : ActivityResultCallback<Any?> {
    fun j(result: Any?)

    override fun onActivityResult(result: Any?) = j(result)
}
