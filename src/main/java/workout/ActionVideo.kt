package workout

/** One video of an action: its file or URL, and the title and text of the part that it shows. */
data class ActionVideo(val url: String, val title: String, val description: String)
