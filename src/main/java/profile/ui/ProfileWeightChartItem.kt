/*
 * Holds an optional LifecycleOwner with a ProfileOptionAction; data class equality compares both.
 */
package profile.ui

import androidx.lifecycle.*

import androidx.lifecycle.LifecycleOwner
import app.avatar.ProfileOptionAction

data class ProfileWeightChartItem(
    val lifecycle: LifecycleOwner?,
    val logWeightClick: ProfileOptionAction
)
