package shared

/**
 * The still image that a video player shows before and around its video: the default one
 * (app.media.ImageSetDefault) or one fixed drawable (app.media.ImageSetResource).
 */
abstract class AppUtils
