package loadmode

/**
 * How a page's video player loads its sources (app.media.PlayerSourceLoader): app.media.StaticPreview shows a still of
 * the video, loaded in the background, while the player doesn't play on its own.
 */
abstract class LoadMode
