package app.listener

/** Keeps the camera controller's rotation callback (CallbackAdapter kind 26) that CameraController builds it with. */
class RotationHelper(@JvmField val callback: Any?)
