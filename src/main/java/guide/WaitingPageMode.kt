package guide

/**
 * The remote config's "waiting_page" switch for the guide's waiting page: ChargeImm_OneTimeOffer
 * offers the special one-time price; OFF (and any unknown value) the yearly product only.
 */
enum class WaitingPageMode {
    OFF,
    ChargeImm_OneTimeOffer,
}
