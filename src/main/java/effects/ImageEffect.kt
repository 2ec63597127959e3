package effects

/** The effect over a remote image (app.helpers.AppUtils.remoteImage); its body draws the image plain, as None. */
enum class ImageEffect {
    None,
}
