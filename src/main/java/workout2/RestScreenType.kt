package workout2

/** What the rest screen shows: the next action's resources, a relaxation video, a custom rest or a message. */
enum class RestScreenType {
    Default,
    RelaxationVideo,
    CustomRest,
    MotivationalMessage,
}
