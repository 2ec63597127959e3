package app.review2

import app.help.LazyInitializer
import app.preview.PreviewBinding

/**
 * Pairs the prompt preference store with a fallback source for the last prompt time.
 */
class AppStorePromptStorage(
    val storage: PreviewBinding,
    val historicalAppStorePromptAtMillis: LazyInitializer,
)
