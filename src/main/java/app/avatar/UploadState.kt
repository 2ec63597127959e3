package app.avatar

/** The avatar upload's state, as AvatarViewModel's uiState holds it (DispatchFunction kind 26 sets it). */
enum class UploadState { Idle, Uploading, Fail }
