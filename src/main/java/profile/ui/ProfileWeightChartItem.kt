package profile.ui

import androidx.lifecycle.*

import androidx.lifecycle.A_2
import app.avatar.ProfileOptionAction

/**
 * Row data for the weight chart; lifecycle may be null.
 */
data class ProfileWeightChartItem(
    val lifecycle: A_2?,
    val logWeightClick: ProfileOptionAction
)
