package events

/** One tracked event as com.bumptech.glide.ComposeParcelUtils.toEventBundles puts it in a bundle (event_type, event_timestamp). */
data class TrackedEvent(val eventType: Int, val timestamp: Long)
