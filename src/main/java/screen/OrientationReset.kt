package screen

/** Puts the screen's orientation back to the sensor's once the device turns while auto-rotate is on (BlurSnapshot's orientation controller). */
fun interface OrientationReset {
    fun resetOrientation()
}
