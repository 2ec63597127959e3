package workout2

/**
 * The answer to the post-workout feedback question (PostWorkoutFeedbackQuestionFragment's selectType). The ordinal
 * order is the one app.screens.MultiLambda kind 10 maps to FeedbackReason (0 just right, 1 too easy, 2 too hard);
 * id (also read as key) is the analytics feedback_type.
 */
enum class FeedbackType(val id: String) {
    JUST_RIGHT("just_right"),
    TOO_EASY("too_easy"),
    TOO_HARD("too_hard");

    val key: String
        get() = id
}
