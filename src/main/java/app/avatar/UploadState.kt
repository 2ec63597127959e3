package app.avatar

/**
 * The avatar upload's state, as AvatarViewModel's uiState holds it (DispatchFunction kind 26 sets it;
 * PhotoUploadJob ends an upload with Success or Fail).
 */
enum class UploadState {
    Idle, Uploading, Fail, Success;

    /** ProfilePhotoFragment shows its spinner while an upload runs. */
    val isLoading: Boolean get() = this == Uploading
}

/** PhotoUploadJob's name for the same state. */
typealias PhotoUploadState = UploadState
