package user.account

/** Outcome of a code request. */
enum class ResultStatus {
    Success,
    Failure,
}
