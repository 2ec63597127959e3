package app.locale

/** The user's country code (SIM country, else the default locale's); ConfigLoader picks its region config by it. */
object LocaleUtils {

    @JvmStatic
    fun getCountryCode(): String = app.util7.getCountryCode()
}
