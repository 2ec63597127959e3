package app.network5

import app.billing3.TrackingAction

/** The app's one WorkoutRepository, built on first use by TrackingAction kind 4 (content API, avatar API, the account's uid). */
private val sharedRepository: WorkoutRepository by lazy { TrackingAction(4).invoke() as WorkoutRepository }

/** WsUserInfoStore.uploadAvatar's `WorkoutRepository.getInstance()`. */
fun WorkoutRepository.Companion.getInstance(): WorkoutRepository = sharedRepository
