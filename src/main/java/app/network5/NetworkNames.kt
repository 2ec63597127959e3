package app.network5

/** EncryptingInterceptor's config under the name that it takes: NetworkModule's server config (WorkoutViewModel). */
typealias ProductCombiner = WorkoutViewModel
