package activity

/** The guide module's entry that the application hands in at start. */
object GuideAppHolder {
    var guideApp: Any? = null
}
