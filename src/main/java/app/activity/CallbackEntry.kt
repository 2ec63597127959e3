/*
 * Pairs a result contract with the callback that receives its parsed output.
 */
package app.activity

import E6.AppUtils
import androidx.activity.result.ActivityResultCallback

internal class CallbackEntry(val contract: AppUtils, val callback: ActivityResultCallback<Any?>)
