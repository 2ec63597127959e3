/*
 * Implements one Function1 whose behaviour is chosen by caseIndex, so a single class serves many
 * unrelated callbacks: JSON entry formatting and request flags, serializer descriptor setup,
 * WebView cleanup, template refresh with image prefetch, achievement unlocking, login-state
 * reactions, byte-to-hex conversion and a semantics marker. A caller must pair each index with the
 * argument type its branch casts to. Most branches return Unit; a few return a string, a
 * LazyListState, a workout id or null, and indices 0 to 4 always throw.
 */
package layout

import account.LoginState
import achievement.AchievementManager
import achievement.ActivityAchievement
import app.prefs.AppLogger
import android.webkit.WebView
import app.di.DescriptorFactory
import app.workout.Workout
import appcontext.AppContext
import bundle.bundleOf
import com.google.gson.JsonObject
import core.AppCore
import errors.ErrorFactory
import coil.ImageLoader
import json.JsonElementSerializer
import kotlinx.serialization.json.JsonElement
import kotlin.collections.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config3.TagLogger
import app.deeplink.AutologinManager
import activity.template.ActivityTemplateJson
import activity.template.StickerData
import output.PrefixWriter
import prefetch.ImagePrefetchTask
import achievement.Achievement
import achievement.buildAchievementMap
import scroll.ScrollHost
import androidx.compose.foundation.lazy.LazyListState
import semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.sticker.StickerDialog
import app.dialog.showDialog
import app.form2.ComposeUtils
import app.activitytemplate.ActivityTemplateState
import java.util.Objects

/**
 * Any caseIndex not listed in invoke, negatives included, reaches the else branch.
 */
class DispatchFunction1(
    val caseIndex: Int
)
    : Function1<Any?, Any?> {
    /**
     * Most branches begin by casting input, so a wrong argument type for the chosen index throws
     * ClassCastException before that branch does anything else.
     */
    override fun invoke(input: Any?): Any? {

        when (caseIndex) {
            20 -> {
                return Unit
            }

            // Builds the key as written by PrefixWriter.appendQuoted, then a colon, then the
            // value's own string form.
            7 -> {
                val (key, value) = input as Map.Entry<String, JsonElement>
                val string = StringBuilder()
                    .apply {
                        PrefixWriter.appendQuoted(key, this)
                        append(':')
                        append(value)
                    }
                return string.toString()
            }

            18 -> {
                return Unit
            }

            // Turns on include_rights and include_expired in the given request JSON; index 25 does
            // the same.
            23 -> {
                return Unit.also {
                    val payload = input as JsonObject
                    payload.addProperty("include_rights", true)
                    payload.addProperty("include_expired", true)
                }
            }

            // Detaches the JavaScript interface registered under the name WebBridge.
            16 -> {
                return Unit.also {
                    (input as WebView).removeJavascriptInterface("WebBridge")
                }

            }

            // The template state is refreshed even when input is null; the prefetch runs only for
            // a non-null template and covers its popup, banner and two landing images.
            10 -> {
                val workoutTemplate = input as ActivityTemplateJson?
                if (TagLogger.enabled) {
                    AppLogger.logger.javaClass
                }
                ActivityTemplateState.refresh()

                if (workoutTemplate != null) {
                    // A new ImageLoader is built per call, and the prefetch is launched on the IO
                    // dispatcher in its own scope, so this branch returns without waiting for it.
                    val imageLoader = ImageLoader.Builder(AppContext.get()).build()
                    val list = y_2.j(
                        workoutTemplate.activity.entranceContent.popupControl.popupImage,
                        workoutTemplate.activity.entranceContent.bannerControl.bannerImage,
                        workoutTemplate.activity.landingContent.landingTopPage.imageUrl,
                        workoutTemplate.activity.landingContent.landingBottomPage.imageUrl
                    )
                    CoroutineScope(Dispatchers.IO).launch(block = ImagePrefetchTask(list, imageLoader, null, 1))
                }
                return Unit
            }

            // These indices only check that input is a Pair.
            27, 26, 28 -> {
                return Unit.also {
                    input as Pair<*, *>
                }
            }


            // Checks that input is an Int and returns null instead of Unit.
            17 -> {
                input as Int
                return null
            }


            // Elements are indexed in the order they are added, so the JSON kinds get indices in
            // the order primitive, null, literal, object, array; each serializer gets its own
            // DescriptorFactory index, 7 through 11.
            6 -> {
                return Unit.also {
                    val builder = input as ClassSerialDescriptorBuilder
                    val primitiveFactory = DescriptorFactory(7)
                    builder.element("JsonPrimitive", JsonElementSerializer(primitiveFactory))
                    val nullFactory = DescriptorFactory(8)
                    builder.element("JsonNull", JsonElementSerializer(nullFactory))
                    val literalFactory = DescriptorFactory(9)
                    builder.element("JsonLiteral", JsonElementSerializer(literalFactory))
                    val objectFactory = DescriptorFactory(10)
                    builder.element("JsonObject", JsonElementSerializer(objectFactory))
                    val arrayFactory = DescriptorFactory(11)
                    builder.element("JsonArray", JsonElementSerializer(arrayFactory))
                }
            }

            14, 13 -> {
                return Unit
            }

            19 -> {
                // The first number becomes the first visible item index and the second its scroll
                // offset; a list shorter than two throws IndexOutOfBoundsException.
                val list = input as List<*>
                return LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }

            // Throws whatever ErrorFactory builds from input, so these indices never return.
            3, 1, 0, 4, 2 -> {

                throw ErrorFactory.create(input)
            }

            25 -> {
                return Unit.also {
                    val payload = input as JsonObject
                    payload.addProperty("include_rights", true)
                    payload.addProperty("include_expired", true)
                }
            }

            8 -> {
                return Unit.also {
                    if (input as Boolean) {
                        // Only when input is true: picks the first ActivityAchievement whose
                        // recorded unlock time is 0L; a missing list yields null.
                        val entries = ComposeUtils.buildAchievementMap()[ActivityAchievement::class] as List<*>?
                        val achievement = entries
                            ?.filterIsInstance<ActivityAchievement>()
                            ?.firstOrNull { AchievementManager.getUnlockTime(it) == 0L }

                        if (TagLogger.enabled) {
                            val logger = AppLogger.logger
                            Objects.toString(achievement)
                            logger.javaClass
                        }
                        // With no match nothing is shown or saved; otherwise the dialog, toast,
                        // event, saved unlock and posted event follow in that order.
                        if (achievement != null) {
                            val sticker = achievement.sticker

                            StickerDialog().showDialog(bundleOf("scene" to "get", "sticker" to sticker))

                            AchievementManager.showBadgeToast(achievement)
                            AppCore.trackEvent("achievement_badge_get")
                            AchievementManager.saveUnlock(achievement)
                            AchievementManager.achievementEvents.postValue(achievement)
                        }
                    }
                }
            }

            5 -> {
                return Unit
            }

            // Shows the sticker dialog with scene got, unlike the get scene used when unlocking.
            9 -> {
                return Unit.also {
                    val sticker = input as StickerData
                    StickerDialog()
                        .showDialog(bundleOf("scene" to "got", "sticker" to sticker))
                }
            }

            24 -> {
                // Masking with 255 makes a signed byte unsigned and padding keeps two lowercase
                // digits: -1 becomes ff, 10 becomes 0a.
                return Integer.toString((input as Byte).toInt() and 255, 16)
                    .padStart(2, '0')
            }

            22 -> {
                // Only LoginState.Login clears the token check flag, cached autologin and
                // attribution cache.
                if (input == LoginState.Login) {
                    AutologinManager.tokenChecked = false
                    AutologinManager.cachedAutologin = null
                    AutologinManager.attributionCache = ""
                }

                return Unit
            }

            12 -> {
                val module = input as String
                // Refreshes the template state only for the module named JFPlan.
                if (module == "JFPlan") {
                    ActivityTemplateState.refresh()
                }

                return Unit
            }

            21 -> {
                return (input as Workout).let {
                    it.id
                }
            }

            11 -> {
                // Refreshes the template state only when input equals LoginState.NotLogin.
                if (input == LoginState.NotLogin) {
                    ActivityTemplateState.refresh()
                }

                return Unit
            }

            15 -> {
                return Unit
            }


            else -> {
                // Sets SemanticsKeys.markerKey to Unit on the receiver.
                return Unit.also {
                    (input as SemanticsPropertyReceiver).set(SemanticsKeys.markerKey, Unit)
                }
            }
        }
    }

    /**
     * Both arguments are ignored; the object is fixed to index 20, whose invoke only returns Unit.
     */
    constructor(
        i: Int,
        host: ScrollHost

    ) :  this(20)
}
