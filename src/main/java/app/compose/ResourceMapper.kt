package app.compose

/**
 * The look of the sign-in and sign-up pages (AuthScreens' LoginScreen `style`): the profile
 * timing's page (extra confirm, other options hidden) or the other timings' page.
 */
enum class ResourceMapper {
    Leve4_ExtraComfirm_HideOthers,
    Leve5_BM,
}

/** The page look under the name that LambdaDispatcher kinds 0/1 hand to AuthScreen. */
typealias ViewModelHolder = ResourceMapper
