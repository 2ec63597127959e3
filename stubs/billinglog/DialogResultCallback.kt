// Stand-in: Play Billing's ProxyBillingActivityV2 result callback (an androidx ActivityResultCallback) under the member
// name that app.util2.TaggedWrapper overrides, onDialogResult.
package billinglog

import androidx.activity.result.ActivityResultCallback

interface DialogResultCallback : ActivityResultCallback<Any?> {
    fun onDialogResult(obj: Any?)

    override fun onActivityResult(result: Any?) = onDialogResult(result)
}
