package bridelix

/** The user attributes that the BrideLix (four-minute workout) flow keeps in the cloud. */
enum class BrideLixAttr {
    FIRST_WORKOUT_STARTED,
}
