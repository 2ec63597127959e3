/*
 * Handles three kinds of event for a subscribe screen, and tupleIndex picks which one: 0 reads a
 * Triple of (show, DiscountType, stage), 1 reads a nullable Boolean and any other index reads a
 * nullable Pair<Int, Boolean>. Every branch works through fields of `from`: fragmentManager, the
 * shown-tag set in scaleType, the container in sensorRotation, the matrix callback, and the
 * mirrored and flipped flags. The loading branches also set or clear SubscribeStatus.loadingShown.
 * Which loading page appears depends on a remote-config string, and any unreadable value falls
 * back to Default.
 */
package app.subscribe

import android.os.Bundle
import androidx.core.os.bundleOf
import app.config2.RemoteConfigReader
import app.discount.DiscountType
import life.enerjoy.justfit.module.subscribe.SubscribeLoadingButtonFragment
import app.util.Logger2
import app.config3.TagLogger
import app.subscribe2.SubscribeDailyDiscountFragment
import app.subscribe2.SubscribeInappFragment
import app.subscribe2.SubscribeLuckyDrawFragment
import app.subscribe2.SubscribeNewcomerFragment
import app.subscribe2.SubscribeSpecialDiscountFragment
import androidx.fragment.app.D
import V2.g
import V2.m
import V2.o
import app.placement.InAppPlacement as AnalyticsSink
import paywall.LoadingPageVariant
import app.camera.preview.PreviewTransform
import app.provider.SingletonProvider
import status.SubscribeStatus
import androidx.fragment.app.FragmentManager

/**
 * @tuple  0<Boolean, Offer, Stage>
 * @tuple  1<Boolean>
 * @tuple  2<Pair<Int, Boolean>>
 */
class SubscribeStateHandler(val tupleIndex: Int, val from: PreviewTransform) :
    Function1<Any?, Unit> {

    /**
     * The argument is cast to the shape tupleIndex expects, so a value of another shape throws
     * ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (tupleIndex) {
            0 -> {
                // Case 0 treats from.fragmentManager as a FragmentManager and from.scaleType as a
                // LinkedHashSet of the offer tags on screen.
                val fg = from.fragmentManager as FragmentManager
                val shownTags = from.scaleType as java.util.LinkedHashSet<String>
                val triple = it as Triple<*, *, *>
                val show = triple.first as Boolean
                val offer = triple.second as DiscountType
                val stage = triple.third as AnalyticsSink
                if (TagLogger.enabled) {
                    Logger2.instance.debug("$offer $stage $fg")
                }
                if (show) {
                    val tag = offer.tag
                    // Newcomer, Old, DailyDiscount and SpecialDiscount fragments get
                    // UseNavigation=false, and LuckyDraw instead gets from="iap" and an onDismiss
                    // of SingletonProvider(17).
                    val subscribeFragment = when (offer) {
                        DiscountType.Newcomer -> {
                            SubscribeNewcomerFragment().apply {
                                arguments = Bundle().apply { putBoolean("UseNavigation", false) }
                            }
                        }

                        DiscountType.LuckyDraw -> {
                            SubscribeLuckyDrawFragment().apply {
                                arguments = bundleOf("from" to "iap")
                                onDismiss = SingletonProvider(17)
                            }
                        }

                        DiscountType.Old -> {
                            SubscribeInappFragment().apply {
                                arguments = Bundle().apply { putBoolean("UseNavigation", false) }
                            }
                        }

                        DiscountType.DailyDiscount -> {
                            SubscribeDailyDiscountFragment().apply {
                                arguments = Bundle().apply { putBoolean("UseNavigation", false) }
                            }
                        }

                        DiscountType.SpecialDiscount -> {
                            SubscribeSpecialDiscountFragment().apply {
                                arguments = Bundle().apply { putBoolean("UseNavigation", false) }
                            }
                        }
                    }
                    // 互斥，取消其他Tag，添加此Tag
                    shownTags.apply {
                        // After this the set holds exactly one tag: if {Old} is shown and Newcomer
                        // arrives, the set becomes {Newcomer}.
                        clear()
                        add(tag)
                    }
                    val subscribeFg = fg.D(tag)
                    // A null lookup result adds subscribeFragment under tag in from.sensorRotation (the pages' container).
                    // Otherwise the found instance goes to o instead.
                    if (subscribeFg == null) {
                        V2.a_2(fg).apply {
                            m(from.sensorRotation, subscribeFragment, tag)
                            g(true, true)
                        }
                    } else {
                        V2.a_2(fg).apply {
                            o(subscribeFg)
                            g(true, true)
                        }
                    }
                } else {
                    shownTags.apply {

                        // Hiding removes the offer's tag from the set and its fragment by tag,
                        // then calls from.matrix, when set, with (offer, stage).
                        remove(offer.tag)

                        from.removeFragmentByTag(offer.tag)
                    }
                    (from.matrix as ((Pair<DiscountType, AnalyticsSink>) -> Unit)?)?.invoke(
                        offer to stage
                    )
                }
            }

            1 -> { //付费加载
                // A null argument matches neither true nor false, so it changes no flag and no
                // fragment.
                val subscribeLoading = it as Boolean?
                if (subscribeLoading == true) {
                    // The global flag and from.mirrored (the loading page is up) are set together and cleared
                    // together further down.
                    SubscribeStatus.loadingShown = true
                    // SubscribeStatus.loadingShown and from.mirrored are set before the variant is
                    // resolved, so both are true even if adding the fragment fails.
                    from.mirrored = true

                    // valueOf throws IllegalArgumentException for a name that is not a
                    // LoadingPageVariant, and the catch turns that into Default.
                    val s : String? = RemoteConfigReader.getString("issue-8xcmpub3d", "loading_page", "Default")
                    val loadingPageVariant : LoadingPageVariant = try{
                        if (s != null){
                            LoadingPageVariant.valueOf(s)
                        }else{
                            LoadingPageVariant.Default
                        }
                    } catch (e: Exception) {
                        LoadingPageVariant.Default
                    }

                    when (loadingPageVariant) {
                        // Both variants use the tag "SubscribeLoading", so the false branch
                        // removes whichever page was shown.
                        LoadingPageVariant.Default -> from.addOrShowFragment(
                            SubLoadingEmojiFragment(),
                            "SubscribeLoading"
                        )

                        LoadingPageVariant.Fast -> from.addOrShowFragment(
                            SubscribeLoadingFragment(),
                            "SubscribeLoading"
                        )

                    }
                } else if (subscribeLoading == false) {
                    SubscribeStatus.loadingShown = false
                    from.mirrored = false


                    from.removeFragmentByTag("SubscribeLoading")
                }

            }

            else -> {
                // A null Pair passes the if, but args?.let then skips everything, so null shows
                // nothing and clears nothing.
                val args = it as Pair<Int, Boolean>?
                if (args == null || args.second) {
                    args?.let {
                        // The flags are set before the variant check, so with Default loadingShown
                        // and flipped become true although no fragment is added.
                        SubscribeStatus.loadingShown = true
                        from.flipped = true
                        val s : String? = RemoteConfigReader.getString("issue-8xcmpub3d", "loading_page", "Default")
                        val loadingPageVariant : LoadingPageVariant= try{
                            if (s != null){
                                LoadingPageVariant.valueOf(s)
                            }else{
                                LoadingPageVariant.Default
                            }
                        } catch (e: Exception) {
                            LoadingPageVariant.Default
                        }

                        when (loadingPageVariant) {
                            LoadingPageVariant.Default -> {

                            }

                            LoadingPageVariant.Fast -> {
                                // Only the Fast variant adds a page: (7, true) shows
                                // SubscribeLoadingButtonFragment with free_day = 7 under
                                // "SubscribePreLoading".
                                val free_day = args.first
                                val subscribeLoadingButtonFragment = SubscribeLoadingButtonFragment()
                                Bundle().apply {
                                    this.putInt("free_day", free_day)
                                }.also {
                                    subscribeLoadingButtonFragment.arguments = it
                                }
                                from.addOrShowFragment(
                                    subscribeLoadingButtonFragment,
                                    "SubscribePreLoading"
                                )
                            }
                        }
                    }
                } else {
                    // A Pair with second false clears both flags and removes the
                    // "SubscribePreLoading" page, if any.
                    SubscribeStatus.loadingShown = false
                    from.flipped = false


                    from.removeFragmentByTag("SubscribePreLoading")
                }
            }
        }

    }
}
