package app.listener

import app.heart.detect.TrackList

/** The heart-rate check's frame analyzer for [controller]: TrackList processes each frame (CameraBindTask's analyzer). */
fun FrameAnalyzer(controller: CameraController): TrackList = TrackList(ConfigHolder(controller))
