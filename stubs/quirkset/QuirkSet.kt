// Library names: camera-core's Quirks (QuirkSet) and its DeviceQuirks.getAll() (DeviceQuirkHolder.quirks).
package quirkset

typealias QuirkSet = androidx.camera.core.impl.Quirks
