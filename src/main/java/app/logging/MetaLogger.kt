package app.logging

/** The debug-log switch (TagLogger.enabled) under the name UiEffectCoroutine kind 9 reads. */
typealias MetaLogger = app.config3.TagLogger
