package app.ui.effects

/**
 * The overscroll configuration under the short name the merged code uses: SingletonProvider kind 14 builds the
 * default one (the composition local's default), SettingsLambdaSelector 9 reads its glow colour and padding.
 */
typealias Y_2 = OverscrollConfig
