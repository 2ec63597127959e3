package app.workout2

/** The active exercise's countdown sound (WorkoutExperienceConfig.voiceMode), as WorkoutSuspendLambda kind 23 names it. */
typealias VoiceMode = workout2.CountdownSound
