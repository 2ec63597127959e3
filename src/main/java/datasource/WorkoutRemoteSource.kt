package datasource

/**
 * The workout repository's remote source: app.network5.WorkoutRepository (the content API, the avatar API
 * and the user id; SingletonProvider hands it in as SchemeRemoteSource). Its fetchWorkout is the
 * requestWorkout that the repository's remote fetch calls.
 */
typealias WorkoutRemoteSource = app.network5.WorkoutRepository
