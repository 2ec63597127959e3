package layout

/**
 * The value of app.di.ProviderFactory kind 6. Nothing reads it and no caller tells what it holds,
 * so it is a plain instance.
 */
class F_2
