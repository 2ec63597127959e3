package app.device

/** The screen's size class: small is the reverse of com.bumptech.glide.d_2.S() (display height under 640dp). */
object ScreenSize {
    @JvmStatic
    fun isSmall(): Boolean = !com.bumptech.glide.d_2.S()
}
