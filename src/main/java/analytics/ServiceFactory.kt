/*
 * Acts as one factory lambda whose caseIndex picks what invoke builds or returns: key-value
 * stores, guide-topic experiment data, an IO dispatcher, an HTTP client with its interceptor
 * chain, theme defaults, a Room database, billing state and the product catalog. Cases 1 and 2
 * nest further instances of this class (indexes 4 and 3) as the experiment supplier handed to
 * GuideTopicData. Nothing is cached here, so each call runs its case again.
 */
package analytics

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.billing3.BillingManager
import app.config2.RemoteConfigReader
import experiment.GuideTopicExp
import flow.FlowUtils
import graphics.ColorUtils
import androidx.compose.ui.graphics.Color
import graphics.dark
import graphics.light
import app.background.GuideTopicData
import app.background.LevelServices
import app.network3.AnalyticsParamsInterceptor
import app.network3.GdprInterceptor
import kotlinx.coroutines.Dispatchers
import life.enerjoy.account.sync.action.db.ActionDatabase
import app.config3.LoggingInterceptor
import app.mainthread.MainThreadHelper
import app.myplan.MyPlanManager
import netmodule.NetworkModule
import network.ErrorHandlingInterceptor
import okhttp3.OkHttpClient
import persistence.EventStore
import preference.ActivityPreference
import app.product.ProductCatalog
import app.ui.selection.ListenerHolder
import app.ui.graphics.BorderDefaults
import theme.ColorPalette
import theme.FeedbackView
import androidx.compose.material.Typography
import androidx.compose.material.Shapes
import theme.TextStyleDefaults
import units.Dimension
import app.user.UserPrefs
import util.AppUtils
import androidx.compose.material.Colors
import androidx.compose.ui.unit.Dp

class ServiceFactory(val caseIndex: Int) : Function0<Any?> {
    /**
     * The store argument is ignored, so instances built this way use case 11 and only ever return
     * Unit.
     */
    constructor(store: EventStore) : this(11)

    override fun invoke(): Any? {
        // Any index outside 0 through 28, including a negative one, falls to the final branch and
        // returns the product catalog.
        when (caseIndex) {
            0 -> return AppUtils.createMmkv("CustomTracker")
            // Passes case 4 as the supplier, so the experiment is the fixed default, the second
            // flag is false, and no remote config is read.
            1 -> return GuideTopicData(ServiceFactory(4) as () -> GuideTopicExp, false)
            // When the loader is set, the supplier is case 3 and the flag is true only if the
            // remote string equals without_login ignoring case, so WITHOUT_LOGIN also counts.
            // Otherwise the value of LevelServices.primaryLazy is returned.
            2 -> return if (LevelServices._guideTopicLoader != null) {
                GuideTopicData(ServiceFactory(3) as () -> GuideTopicExp, RemoteConfigReader.getString("issue-l-9iff42xh0", "plan", "").equals("without_login", ignoreCase = true))
            } else LevelServices.primaryLazy.value as GuideTopicData
            3 -> {
                // Fails the same way as reading an unset lateinit property, so the loader must be
                // set before this case runs.
                if (LevelServices._guideTopicLoader == null) throw UninitializedPropertyAccessException("lateinit property _guideTopicLoader has not been initialized")
                val key = RemoteConfigReader.getString("issue-8njfzff78", "guide_version", "")
                // A missing or unknown remote value keeps the default experiment
                var exp = GuideTopicExp.New_0614_Statement_FocusParts
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the empty catch swallows that and any other exception.
                try { exp = if (key != null) GuideTopicExp.valueOf(key) else exp } catch (e: Exception) { }
                return exp
            }
            4 -> return GuideTopicExp.New_0614_Statement_FocusParts
            5 -> return (UserPrefs.getUserAboutWorkoutType() == ActivityPreference.LyingDown)
            6 -> return MyPlanManager.getAreaType()
            7 -> return AppUtils.createMmkv("mmkv.with.MyPlan")
            8 -> return Dispatchers.IO
            9 -> return null
            10 -> return ListenerHolder.defaultValue
            11 -> return Unit
            12 -> return true
            13 -> return AppUtils.createMmkv("Gdpr")
            14 -> {
                return okhttp3.OkHttpClient.Builder().apply {
                    // OkHttp runs application interceptors in the order they are added, so the
                    // error handler sees each request first and each response last, and the
                    // analytics interceptor sits nearest the network.
                    addInterceptor(ErrorHandlingInterceptor())
                    addInterceptor(GdprInterceptor())
                    addInterceptor(NetworkModule.loggingInterceptor.value as LoggingInterceptor)
                    addInterceptor(AnalyticsParamsInterceptor())
                }.build()
            }
            // Default light color palette
            15 -> return ColorPalette(
                ColorUtils.colorOf(4284612846L),
                ColorUtils.colorOf(4281794739L),
                ColorUtils.colorOf(4278442694L),
                ColorUtils.colorOf(4278290310L),
                Color.light,
                Color.light,
                ColorUtils.colorOf(4289724448L),
                Color.light,
                Color.dark,
                Color.dark,
                Color.dark,
                Color.light)
            16 -> return 1.0f
            17 -> return BorderDefaults.instance
            18 -> return Dimension(0)
            19 -> return true
            20 -> return Shapes()
            21 -> return Typography()
            22 -> return TextStyleDefaults.instance
            23 -> return FeedbackView()
            // Builds a new database handle on each call, and allowMainThreadQueries lets queries
            // run on the main thread without Room's usual check.
            24 -> return Room.databaseBuilder(MainThreadHelper.getMainContext(), ActionDatabase::class.java, "action.db")
                .allowMainThreadQueries().build()
            25 -> return AppUtils.createMmkv("mmkv.with.Payment")
            // The LiveData starts with the subscription status read at this moment, and nothing
            // here updates it later.
            26 -> return MutableLiveData(BillingManager.checkSubscribed())
            27 -> return BillingManager.getPurchaseState()
            // Passes the purchase state, its current value as the starting value, and the billing
            // scope.
            28 -> return FlowUtils.asState(
                    BillingManager.getPurchaseState(),
                    BillingManager.getPurchaseState().getValue(),
                    BillingManager.scope)
            else -> return ProductCatalog.getProducts()
        }
    }
}
