package app.config4

import app.home.loader.StringRepository
import i18n.LocaleConfig

/** The strings service's API base URL (config.AppConfig's ApiUrl; StringRepository's fallback without a provider). */
fun LocaleConfig?.getBaseUrl(): String = (this ?: StringRepository.getProvider()).getApiUrl().orEmpty()
