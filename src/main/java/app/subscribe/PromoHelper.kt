/*
 * Decides which subscription banner and offer style to show, from remote config values read anew
 * on each access. Flags for the current process live in fields, and lasting state lives in one
 * named SharedPrefs file. Style lookups return null for VIP users and otherwise go through
 * selectStyle. selectStyle records the timing, rotates through the configured style codes with a
 * stored index, and maps the chosen code to a DiscountType.
 */
package app.subscribe

import android.text.TextUtils
import app.placement.InAppPlacement as AnalyticsSink
import app.billing4.BillingFacade
import app.config2.RemoteConfigReader
import app.discount.DiscountType
import app.preferences.SharedPrefs
import app.subscribe.config.SubscribeExtraTiming
import app.subscribe.config.SubscribeHomeBanner
import app.subscribe.config.SubscribeInappDefine
import pa.b
import androidx.media3.exoplayer.ExoPlayer
import com.google.gson.reflect.TypeToken

object PromoHelper {

    var billing: ExoPlayer? = null
    var guideShown: Boolean = false
    var bannerShown: Boolean = false
    var workoutDone: Boolean = false

    /** The app-open offer was considered in this process (MainFragment sets it before its checks, so it runs once). */
    var promoHandledAppOpen: Boolean = false

    /** The app-open offer is skipped in this process (MainFragment then goes to the rating alert instead); nothing sets it yet. */
    var skipAppOpenPromo: Boolean = false
    var lastTiming: AnalyticsSink = AnalyticsSink.Unknown


    /**
     * Made on first use; shouldShowBanner and selectStyle both read and write this one prefs file.
     */
    val prefs by lazy {
        SharedPrefs.get("app.subscribe.PromoHelper")
    }

    /** The promo prefs as a lazy value that Java code reads (app.avatar.ProfileOptionAction): [prefs], made on first use. */
    @JvmField
    val lazyValue = app.lazy.LazyValue { prefs }

    /**
     * Parsed from remote config on every read, as extraTiming below is too.
     */
    val iapDefinition: SubscribeInappDefine
        get() = RemoteConfigReader.getObject(
            "issue-8l4a74wyc",
            "iap_definition",
            SubscribeInappDefine::class.java
        ) as SubscribeInappDefine
    val extraTiming: SubscribeExtraTiming
        get() = RemoteConfigReader.getObject(
            "issue-8l4a74wyc",
            "extra_timing",
            SubscribeExtraTiming::class.java
        ) as SubscribeExtraTiming

    /**
     * A non-VIP user's banner follows the home_banner mode: OFF and any unknown value hide it, and
     * True_AllTime always shows it.
     */
    fun shouldShowBanner(isVip: Boolean): Boolean {
        if (isVip) {
            return false
        }
        val config = RemoteConfigReader.getObject(
            "issue-8l4a74wyc",
            "home_banner",
            SubscribeHomeBanner::class.java
        ) as SubscribeHomeBanner
        if (config.ifOpen.equals("OFF")) {
            return false
        }
        if (config.ifOpen.equals("True_AllTime")) {
            return true
        }
        if (config.ifOpen.equals("True_OneTime")) {
            // True_OneTime shows the banner while the viewed flag is unset and then saves the
            // flag. Once shown, bannerShown keeps it showing for the rest of the process, while
            // later processes get false.
            if (bannerShown || !prefs.getBoolean2("BannerSubscribeViewed", false)) {
                prefs.putBoolean2("BannerSubscribeViewed", true)
                bannerShown = true
                return true
            }
            return false
        }
        return false
    }

    fun styleForTiming(timing: AnalyticsSink): DiscountType? {
        if (BillingFacade.isVip()) {
            return null
        }
        return selectStyle(timing)
    }

    /** The offer style for [timing] (styleForTiming under the name that the pages' click handlers call). */
    @JvmStatic
    fun forTiming(timing: AnalyticsSink): DiscountType? = styleForTiming(timing)

    fun guideCloseStyle(): DiscountType? {
        if (BillingFacade.isVip()) {
            return null
        }
        return selectStyle(AnalyticsSink.GuideClickedClose)
    }

    fun workoutDoneStyle(): DiscountType? {
        // This is gated on extraTiming's appOpen setting and on VIP status.
        if (!extraTiming.appOpen.equals("OFF") && !BillingFacade.isVip()) {
            return selectStyle(AnalyticsSink.WorkoutDone)
        }
        return null
    }

    fun selectStyle(timing: AnalyticsSink): DiscountType {
        lastTiming = timing
        // The default order, kept when the iap_sorting JSON is empty or fails to parse.
        var sorting: MutableList<String?>? = mutableListOf("Old_57OFF")
        val json = RemoteConfigReader.getString("issue-8l4a74wyc", "iap_sorting", "")
        if (!TextUtils.isEmpty(json)) {
            try {
                sorting = RemoteConfigReader.gson.fromJson(json, object : TypeToken<MutableList<String?>?>() {}.b)
            } catch (ignored: Exception) {
            }
        }
        // An empty configured list skips rotation and gives Old.
        if (sorting!!.size == 0) {
            return DiscountType.Old
        } else {
            // A stored index past the list falls back to 0. With three codes, a stored 2 uses
            // index 2 and stores 0. A stored 5 uses index 0 and also stores 0, since 6 is not
            // below 3.
            val index = if (prefs.getInt("InappStyleIndex", 0) < sorting.size)
                prefs.getInt("InappStyleIndex", 0)
            else 0
            // Rotate to the next configured style for the following call
            prefs.putInt2(
                if (prefs.getInt(
                        "InappStyleIndex",
                        0
                    ) + 1 < sorting.size
                ) prefs.getInt("InappStyleIndex", 0) + 1 else 0,
                "InappStyleIndex"
            )
            // A code with no matching DiscountType falls back to Old.
            val type = findDiscountType(sorting[index]) ?: DiscountType.Old
            return type
        }
    }

    private fun findDiscountType(value: String?): DiscountType? {
        // Linear search over all entries; the first entry whose code equals the value wins,
        // otherwise the result is null.
        for (entry in DiscountType.entries) {
            if (entry.code.equals(value)) {
                return entry
            }
        }
        return null
    }
}
