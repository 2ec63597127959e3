package app.text

/** A string resource in the app language by id (UiEffectCoroutine kind 4's notice text). */
typealias AppStrings = resources.AppStrings
