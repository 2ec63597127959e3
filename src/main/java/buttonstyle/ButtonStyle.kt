package buttonstyle

/** A guide action button's look (actionbutton.ActionButtons.ActionButton): its fill and text colours (ARGB) and corner radius in dp. */
class ButtonStyle(
    @JvmField val background: Long = 0xFF000000,
    @JvmField val textColor: Long = 0xFFFFFFFF,
    @JvmField val cornerRadius: Int = 26,
)
