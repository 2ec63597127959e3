package content

/** The application's user-data modules kept as database rows, one per kind (ExerciseStatistical, UserWeightData): localdb.RemoteModule. */
typealias ContentStrategies = localdb.RemoteModule
