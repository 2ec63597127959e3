package app.ui2

import android.app.ActivityThread
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import app.home.loader.StringRepository
import java.util.Locale

/**
 * The app's strings: looked up by id (in plain code from the application, in compiled Compose code
 * from the composition's context), formatted with arguments, looked up by resource name with a
 * fallback, and shown as toasts. The locale is the one the app's resources are configured with. Each text by id is
 * the downloaded one of the language in use (StringRepository.resolveResourceId), else the app's own resource.
 */
object StringResources {

    /** [id]'s downloaded text in the language in use; [context]'s own string when none is stored (resolveResourceId's ""). */
    @JvmStatic
    fun text(context: Context, id: Int): String = StringRepository.resolveResourceId(id).ifEmpty { context.getString(id) }

    /** [id]'s text formatted with [args] as Resources.getString(id, args) formats it (the resources' locale). */
    @JvmStatic
    fun text(context: Context, id: Int, args: Array<out Any?>): String =
        String.format(context.resources.configuration.locales[0], text(context, id), *args)

    /** The running application, whose resources every plain lookup uses. */
    @JvmStatic
    val appContext: Context
        get() = ActivityThread.currentApplication()

    // Plain lookups

    @JvmStatic
    fun string(id: Int): String = text(appContext, id)

    @JvmStatic
    fun stringRes(id: Int): String = text(appContext, id)

    @JvmStatic
    fun get(id: Int): String = text(appContext, id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = text(appContext, id, args)

    @JvmStatic
    fun format(id: Int, vararg args: Any?): String = text(appContext, id, args)

    @JvmStatic
    fun formatted(id: Int, vararg args: Any?): String = text(appContext, id, args)

    @JvmStatic
    fun getFormatted(id: Int, vararg args: Any?): String = text(appContext, id, args)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = text(appContext, id, args)

    @JvmStatic
    fun formatString(id: Int, vararg args: Any?): String = text(appContext, id, args)

    @JvmStatic
    fun formatStringResource(id: Int, args: Array<out Any?>): String = text(appContext, id, args)

    // Lookups by resource name, falling back to the given text when the app has no such string

    /** The string resource named [key], or [fallback] when there is none or it is blank. */
    @JvmStatic
    fun getString(key: String, fallback: String): String {
        val context = appContext
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        val text = if (id != 0) this.text(context, id) else null
        return if (text.isNullOrBlank()) fallback else text
    }

    @JvmStatic
    fun getOrDefault(key: String, fallback: String): String = getString(key, fallback)

    /** The localized name of a sport or activity, whose key names its string; else its stored name. */
    @JvmStatic
    fun getSportName(key: String?, name: String?): String =
        if (key.isNullOrEmpty()) name.orEmpty() else getString(key, name.orEmpty())

    @JvmStatic
    fun localize(name: String?, key: String?): String = getSportName(key, name)

    @JvmStatic
    fun activityName(key: String?, name: String?): String = getSportName(key, name)

    @JvmStatic
    fun getFormattedWithKey(key: String?, name: String?): String = getSportName(key, name)

    // Lookups in compiled Compose code: the composition's context, so a configuration change reads anew

    @OptIn(InternalComposeApi::class)
    private fun context(composer: Composer): Context = composer.consume(LocalContext)

    @JvmStatic
    fun stringResource(id: Int, changed: Int, composer: Composer): String = text(context(composer), id)

    @JvmStatic
    fun getString(id: Int, changed: Int, composer: Composer): String = text(context(composer), id)

    @JvmStatic
    fun get(id: Int, changed: Int, composer: Composer): String = text(context(composer), id)

    @JvmStatic
    fun getStringRes(id: Int, changed: Int, composer: Composer): String = text(context(composer), id)

    @JvmStatic
    fun format(id: Int, args: Array<out Any?>, composer: Composer): String = text(context(composer), id, args)

    @JvmStatic
    fun stringResourceWithArgs(id: Int, args: Array<out Any?>, composer: Composer): String =
        text(context(composer), id, args)

    // Locale

    @JvmStatic
    fun currentLocale(): Locale = appContext.resources.configuration.locales[0] ?: Locale.getDefault()

    @JvmStatic
    fun getLocale(): Locale = currentLocale()

    @JvmStatic
    fun appLocale(): Locale = currentLocale()

    /** [base] configured with the app's locale, for an activity's attachBaseContext. */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(currentLocale())
        return base.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun wrap(base: Context): Context = wrapContext(base)

    // Toasts

    @JvmStatic
    fun showToast(context: Context, id: Int) {
        Toast.makeText(context, text(context, id), Toast.LENGTH_SHORT).show()
    }

    /** Shows string [id] from [owner]: a context, fragment, dialog or view; else from the app. */
    @JvmStatic
    fun showToast(id: Int, owner: Any?) {
        val context = when (owner) {
            is Context -> owner
            is Fragment -> owner.context
            is Dialog -> owner.context
            is View -> owner.context
            else -> null
        } ?: appContext
        showToast(context, id)
    }

    @JvmStatic
    fun showMessage(id: Int, owner: Any?) = showToast(id, owner)

    @JvmStatic
    fun toast(id: Int, owner: Any?) = showToast(id, owner)
}
