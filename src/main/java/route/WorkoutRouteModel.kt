package route

/** The workout route's model under the package com.bumptech.glide.ComposeParcelUtils imports it from (startWorkout). */
typealias WorkoutRouteModel = workoutroute.WorkoutRouteModel
