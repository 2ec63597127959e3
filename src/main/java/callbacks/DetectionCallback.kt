package callbacks

/**
 * What a heart-rate camera controller reports to: the detection screen (HeartDetectFragment),
 * whose progress and result the detection's start, stop and rate drive.
 */
class DetectionCallback(@JvmField val fragment: Any)
