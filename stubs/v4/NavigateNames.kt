// Library names: NavController.navigate(destinationId, args, navOptions) under the short name b (`import v4.b`).
package v4

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

fun NavController.b(destinationId: Int, args: Bundle?, navOptions: NavOptions?) = navigate(destinationId, args, navOptions)
