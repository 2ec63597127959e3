package consent

/**
 * How the consent screens ask: AGREE_STYLE (extra ALERT_STYLE 0) offers only Agree; the read
 * screen with ALERT_STYLE 1 offers Decline as well.
 */
enum class AlertStyle {
    AGREE_STYLE,
}
