package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ActionButton
import app.workout.Workout
import life.enerjoy.justfit.R
import widgets.BackHeader

/**
 * A workout group route's page (c_2.c for a type-5 workout, d_2.u for a type-1 one): the back header, the workout's
 * name and description, and the start button.
 */
@Composable
internal fun GroupWorkoutPage(workout: Workout, onBack: () -> Unit, onStart: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        BackHeader(null, onBack)
        Text(workout.name, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleLarge)
        Text(workout.description, Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.weight(1f))
        ActionButton(stringResource(R.string.general_start), onStart, Modifier.padding(bottom = 24.dp))
    }
}
