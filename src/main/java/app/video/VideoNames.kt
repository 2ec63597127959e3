package app.video

import profile.Gender

/**
 * Bundled video names. The gender's BrideLix tiles are Videos/BrideLix/<prefix><index>.mp4 (ComposeUtils), named as the
 * app's other bundled videos are (Videos/<area>/<area>_<name>.mp4): BrideLix_<gender>_. The videos are not in the repo.
 */
object VideoNames {
    @JvmStatic
    fun prefixFor(gender: Gender): String = "BrideLix_${gender.name}_"
}
