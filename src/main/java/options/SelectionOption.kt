package options

/** One choice of com.bumptech.glide.ComposeParcelUtils.SelectionScreen's list: its id and the text shown. */
data class SelectionOption(val id: Int, val title: String)
