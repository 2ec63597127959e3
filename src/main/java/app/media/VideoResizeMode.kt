package app.media

/** How a video meets its player's bounds (the Boost onboarding's player): video.VideoResizeMode, Media3's resize modes. */
typealias VideoResizeMode = video.VideoResizeMode
