package app.track

// CameraX's Quirk (the entries of a Quirks list).
typealias TrackItem = androidx.camera.core.impl.Quirk
