/*
 * Maps a fixed integer id to one of many small one-argument behaviours, so one class can serve as
 * many different function values. Each ArgumentDispatcher keeps the id it was built with, and
 * invoke hands that id and the argument to dispatch, whose when picks the branch. The branches
 * fall into groups: rebuilding text, drawer and range state from saved values through StateSavers
 * and PlatformSavers, clearing a database table, reacting to billing and purchase events with
 * BillingManager and analytics, and building content transitions on a 400 tween. The argument is
 * cast to what the branch expects, so an argument of the wrong type fails with ClassCastException,
 * and ids outside 0 to 28 reach the else branch.
 */
package app.dispatch2

import account.AccountStore
import account.LoginState
import androidx.lifecycle.d
import animation.EnterSpec
import animation.ExitSpec
import animation.OffsetLambda
import animation.SlideData
import animation.TransitionData
import androidx.compose.animation.AnimatedContentTransitionScope
import animation.Transitions
import animspec.AnimationSpecs
import backpress.BackPressHandler
import app.billing3.BillingManager
import billinglog.BillingLog
import bundles.BundleFactory
import com.android.billingclient.api.Purchase
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import gdpr.ConsentState
import gdpr.GdprManager
import graphics.ColorUtils
import graphics.ColorValues
import graphics.unspecified
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import app.lambdas.LambdaDispatcher
import androidx.compose.ui.graphics.Shadow
import app.config3.TagLogger
import products.BillingEvent
import products.BuyStatus
import products.DiscountEligible
import products.OfferInfo
import products.ProductDetailsInfo
import purchaselog.PurchaseLog
import scope.AppScope
import androidx.compose.ui.text.intl.LocaleList
import style.BreakConfig
import androidx.compose.ui.text.style.BaselineShift
import app.defaults.ContentCaptureWrapper
import androidx.compose.ui.text.style.LineHeightStyle
import style.EnterState
import androidx.compose.ui.text.style.TextDecoration
import style.RequestSpan
import androidx.compose.ui.text.style.TextGeometricTransform
import style.TextAlignStyle
import style.TextDecorationStyle
import account.login.CoroutineTaskRunner
import tracking.AnalyticsProvider
import units.ProductInfo
import androidx.compose.ui.text.SpanStyle

/**
 * Implements (Any?) -> Any?, so an instance can be passed wherever a one-argument function is
 * expected. Because the id never changes, the same instance always runs the same branch.
 */
class ArgumentDispatcher(
    val dispatchId: Int
): (Any?) -> Any? {

    /**
     * Forwards to dispatch with the constructor id. It returns whatever the chosen branch
     * produces, which is Unit for the branches that only cause side effects.
     */
    override fun invoke(p1: Any?): Any? {
        return dispatch(
                dispatchId,
                p1
            )
    }

    /**
     * Takes the id as a parameter instead of reading the field, so the branch depends only on the
     * value passed in. invoke always passes dispatchId.
     */
    private fun dispatch(dispatchId_: Int, p1: Any?): Any? {
        return when (dispatchId_) {
                // Restores a saved range: [kind, item, start, end, tag]; the kind selects the saver for the item
                0 -> {
                    // The list must hold at least five entries. Index 1 is read inside each kind
                    // branch because the saver that restores it depends on the kind.
                    val args_ = p1 as List<Any>
                    val kind = args_[0] as ProductCombiner
                    val start = args_[2] as Int
                    val end = args_[3] as Int
                    val tag = args_[4] as String
                    // Ordinals 0 to 6 each use their own restore path. For example, ordinal 2
                    // restores the item with interfaceLanguageSaver. Any other ordinal throws
                    // NoWhenBranchMatchedException.
                    when (kind.ordinal) {
                        0 -> {
                            val saved = args_[1]
                            // Both false and null count as no saved item. The item is then null
                            // and the !! below throws NullPointerException, so each of these kinds
                            // needs a saved item.
                            val item = if (saved == false || saved == null) {
                                null
                            } else {
                                StateSavers.fallbackStateSaver.restore(saved) as FallbackStateManager
                            }
                            // Every kind ends in the same BeatMapUtils call with the restored item
                            // and the shared start, end and tag. Only the saver and the cast
                            // differ between branches.
                            BeatMapUtils(
                                    item!!,
                                    start, end, tag
                                )
                        }

                        1 -> {
                            val saved = args_[1]
                            val item = if (saved == false || saved == null) {
                                null
                            } else {
                                StateSavers.genderSaver.restore(saved) as GenderManager
                            }
                            BeatMapUtils(
                                    item!!,
                                    start, end, tag
                                )
                        }

                        2 -> {
                            val saved = args_[1]
                            val item = if (saved == false || saved == null) {
                                null
                            } else {
                                StateSavers.interfaceLanguageSaver.restore(saved) as InterfaceLanguageManager
                            }
                            BeatMapUtils(
                                    item!!,
                                    start, end, tag
                                )
                        }

                        3 -> {
                            val saved = args_[1]
                            val item = if (saved == false || saved == null) {
                                null
                            } else {
                                StateSavers.calculationModeSaver.restore(saved) as CalculationMode
                            }
                            BeatMapUtils(
                                    item!!,
                                    start, end, tag
                                )
                        }

                        4 -> {
                            val saved = args_[1]
                            val item = if (saved == false || saved == null) {
                                null
                            } else {
                                StateSavers.dropdownSaver.restore(saved) as DropdownX19
                            }
                            BeatMapUtils(
                                    item!!,
                                    start, end, tag
                                )
                        }

                        5 -> {
                            val saved = args_[1]
                            val item = if (saved == false || saved == null) {
                                null
                            } else {
                                StateSavers.fillDrawerSaver.restore(saved) as FillDrawerKt
                            }
                            BeatMapUtils(
                                    item!!,
                                    start, end, tag
                                )
                        }

                        6 -> {
                            val saved = args_[1]
                            // Kind 6 uses no saver. The saved value is a plain string wrapped in
                            // Continuation2, and a null string throws at the !!.
                            val text = if (saved == null) null else saved as String

                            val item = Continuation2(text!!)
                            BeatMapUtils(
                                    item,
                                    start, end, tag
                                )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                1 -> {
                    // A null argument throws NullPointerException at the !!, so a string is
                    // required.
                    val text = if (p1 == null) null else p1 as String
                    InterfaceLanguageManager(text!!)
                }

                2 -> {
                    // Same rule as case 1: a null argument throws at the !!.
                    val text = if (p1 == null) null else p1 as String
                    CalculationMode(text!!)
                }

                3 -> {
                    val args_ = p1 as List<Any?>
                    val text = args_[0] as String
                    val saved = args_[1]
                    // Unlike the restores in case 0, a missing request is allowed here. A saved
                    // false or null passes a null request to FillDrawerKt.
                    val request = if (saved == false || saved == null) {
                        null
                    } else {
                        StateSavers.avatarUploadSaver.restore(saved) as AvatarUploadRequest
                    }
                    FillDrawerKt(
                            text,
                            request
                        )
                }

                4 -> {
                    // Expects nine entries, indices 0 to 8, in the order of the
                    // FallbackStateManager arguments.
                    val args_ = p1 as List<Any?>
                    // Indices 0, 1 and 7 already hold live wrapper objects, so they are unwrapped
                    // with .value instead of going through a saver.
                    val textAlign = (args_[0] as TextAlignStyle).value
                    val spanRange = (args_[1] as SpanStyle).value
                    // Only a null value is treated as missing here, not false
                    val savedInfo = args_[2]
                    val info = if (savedInfo != null) {
                        StateSavers.productInfoSaver.restore(savedInfo) as ProductInfo
                    } else {
                        null
                    }
                    // The ProductInfo is required. With index 2 null, the !! throws
                    // NullPointerException.
                    val infoValue = info!!.value
                    val savedCapture = args_[3]
                    // Capture, holder, color space and decoration style are optional. False or
                    // null for any of them passes null into FallbackStateManager.
                    val capture = if (savedCapture == false || savedCapture == null) {
                        null
                    } else {
                        StateSavers.contentCaptureSaver.restore(savedCapture) as ContentCaptureWrapper
                    }
                    val savedHolder = args_[4]
                    val holder = if (savedHolder == false || savedHolder == null) {
                        null
                    } else {
                        PlatformSavers.handlerHolderSaver.restore(savedHolder) as HandlerHolder
                    }
                    val savedColorSpace = args_[5]
                    val colorSpace = if (savedColorSpace == false || savedColorSpace == null) {
                        null
                    } else {
                        StateSavers.colorSpaceSaver.restore(savedColorSpace) as LineHeightStyle
                    }
                    val savedBreak = args_[6]
                    val breakConfig = if (savedBreak == false || savedBreak == null) {
                        null
                    } else {
                        PlatformSavers.breakConfigSaver.restore(savedBreak) as BreakConfig
                    }
                    // The break configuration is required, like the ProductInfo. False or null
                    // leaves it null and the !! throws.
                    val breakValue = breakConfig!!.value
                    val enterState = (args_[7] as EnterState).value
                    val savedStyle = args_[8]
                    val decorationStyle = if (savedStyle == false || savedStyle == null) {
                        null
                    } else {
                        PlatformSavers.decorationStyleSaver.restore(savedStyle) as TextDecorationStyle
                    }
                    FallbackStateManager(
                            textAlign, spanRange, infoValue,
                            capture, holder, colorSpace, breakValue, enterState,
                            decorationStyle
                        )
                }

                5 -> {
                    // Reads indices 0 to 4 and 6 to 13. Index 5 is never read, and a null is
                    // passed in that argument position of GenderManager.
                    val args_ = p1 as List<Any?>
                    // A saved false stands for the unspecified color
                    val savedColor = args_[0]
                    // Three outcomes: null leaves color null, so the !! below throws; false maps
                    // to Color.unspecified; any other value must be an Int and goes through
                    // ColorUtils.fromInt.
                    val color = if (savedColor != null) {
                        if (savedColor == false) {
                            ColorValues(Color.unspecified)
                        } else {
                            ColorValues(ColorUtils.fromInt(savedColor as Int))
                        }
                    } else {
                        null
                    }
                    val colorValue = color!!.value
                    val savedSize = args_[1]
                    val size = if (savedSize != null) {
                        // Size is required. A null entry throws at the !!, while a saved false is
                        // passed to productInfoSaver like any other value.
                        StateSavers.productInfoSaver.restore(savedSize) as ProductInfo
                    } else {
                        null
                    }
                    val sizeValue = size!!.value
                    val savedWeight = args_[2]
                    // Weight, baseline shift, transform, locales, decoration and shadow are
                    // optional. False or null for each of them gives null.
                    val weight = if (savedWeight == false || savedWeight == null) {
                        null
                    } else {
                        StateSavers.fontWeightSaver.restore(savedWeight) as FontWeight
                    }
                    // Font style, synthesis and feature settings are stored as-is, so they need
                    // only a nullable cast and no saver.
                    val fontStyle = args_[3] as FontStyle?
                    val fontSynthesis = args_[4] as FontSynthesis?
                    val featureSettings = args_[6] as String?
                    val savedSpacing = args_[7]
                    val spacing = if (savedSpacing != null) {
                        StateSavers.productInfoSaver.restore(savedSpacing) as ProductInfo
                    } else {
                        null
                    }
                    // Spacing follows the same required rule as size. A null entry throws
                    // NullPointerException here.
                    val spacingValue = spacing!!.value
                    val savedShift = args_[8]
                    val baselineShift = if (savedShift == false || savedShift == null) {
                        null
                    } else {
                        StateSavers.baselineShiftSaver.restore(savedShift) as BaselineShift
                    }
                    val savedTransform = args_[9]
                    val transform = if (savedTransform == false || savedTransform == null) {
                        null
                    } else {
                        StateSavers.geometricTransformSaver.restore(savedTransform) as TextGeometricTransform
                    }
                    val savedLocales = args_[10]
                    val localeList = if (savedLocales == false || savedLocales == null) {
                        null
                    } else {
                        StateSavers.localeListSaver.restore(savedLocales) as LocaleList
                    }
                    val savedBackground = args_[11]
                    // Background uses the same three-way rule as the color at index 0. Null throws
                    // at the !!, false is unspecified, and an Int is converted.
                    val background = if (savedBackground != null) {
                        if (savedBackground == false) {
                            ColorValues(Color.unspecified)
                        } else {
                            ColorValues(ColorUtils.fromInt(savedBackground as Int))
                        }
                    } else {
                        null
                    }
                    val backgroundValue = background!!.value
                    val savedDecoration = args_[12]
                    val decoration = if (savedDecoration == false || savedDecoration == null) {
                        null
                    } else {
                        StateSavers.decorationSaver.restore(savedDecoration) as TextDecoration
                    }
                    val savedShadow = args_[13]
                    val shadow = if (savedShadow == false || savedShadow == null) {
                        null
                    } else {
                        StateSavers.shadowSaver.restore(savedShadow) as Shadow
                    }
                    GenderManager(
                            colorValue, sizeValue, weight, fontStyle, fontSynthesis,
                            null, featureSettings, spacingValue, baselineShift, transform,
                            localeList, backgroundValue, decoration, shadow
                        )
                }

                6 -> {
                    // The cast of index 1 only checks that it is a MatchMode. Its value is not
                    // used, and HandlerHolder always receives 0 together with the flag.
                    val args_ = p1 as List<Any>
                    val flag = args_[0] as Boolean
                    args_[1] as MatchMode
                    HandlerHolder(
                            0,
                            flag
                        )
                }

                7 -> {
                    // Wraps the Int as-is. A non-Int argument throws ClassCastException.
                    val value = p1 as Int
                    BreakConfig(value)
                }

                8 -> {
                    val args_ = p1 as List<Any>
                    // Index 0 must be a RequestSpan and is unwrapped to its value. Index 1 must be
                    // a Boolean.
                    val span = (args_[0] as RequestSpan).value
                    val flag = args_[1] as Boolean
                    TextDecorationStyle(
                            span,
                            flag
                        )
                }

                9 -> {
                    // Removes every row of the Action table through the given connection and
                    // returns Unit.
                    val connection = p1 as SQLiteConnection
                    val stmt_ = connection.prepare(
                        "DELETE FROM `Action`"
                    )
                    // The finally closes the statement even when step throws, so the prepared
                    // statement is released on both paths.
                    try {
                        stmt_.step()
                    } finally {
                        stmt_.close()
                    }
                    Unit
                }

                10 -> {
                    // The cast only checks the type. connect runs whether the Boolean is true or
                    // false.
                    p1 as Boolean
                    if (TagLogger.enabled) {
                        BillingLog.logger
                    }
                    BillingManager.connect()
                    Unit
                }

                11 -> {
                    val buyStatus = p1 as BuyStatus
                    // The flag is set before the callback runs, so the callback already sees the
                    // updated value.
                    BillingManager.japaneseGameId = buyStatus is DiscountEligible
                    BillingManager.tokenRegistrationCallback.invoke(buyStatus)
                    Unit
                }

                12 -> {
                    // Cases 12, 13 and 20 only check the type of the argument and return Unit.
                    p1 as BillingEvent
                    Unit
                }

                13 -> {
                    p1 as BuyStatus
                    Unit
                }

                14 -> {
                    val purchase = p1 as Purchase
                    // Purchases are only handed on once the user is past the login screen
                    if (AccountStore.loginState.d() != LoginState.Login) {
                        // The purchase and an onFinish built from LambdaDispatcher id 20 go to a
                        // CoroutineTaskRunner. That runner is started with AppScope.launch, so
                        // this branch returns without waiting for it.
                        val onFinish = LambdaDispatcher(
                                20
                            )
                        AppScope.launch(
                            block = CoroutineTaskRunner(
                                purchase, onFinish,
                                null, 26
                            )
                        )
                    }
                    Unit
                }

                15 -> {
                    // Handles a finished purchase in order: sync the subscription, send the
                    // subscribe event if consent was given, then report each product of the
                    // purchase.
                    val purchase = p1 as Purchase
                    if (TagLogger.enabled) {
                        BillingLog.logger
                        purchase.a()
                    }
                    BillingManager.syncSubscription()
                    if (TagLogger.enabled) {
                        PurchaseLog.logger
                        purchase.toString()
                    }
                    // Analytics events are only sent after consent was given
                    if (GdprManager.consentState == ConsentState.ACCEPTED) {
                        AnalyticsProvider.instance().a.zzh("subscribesuccess_android", null)
                    }
                    // Each product id is looked up. Ids with no live data, or with live data
                    // holding no details, fall through to the end of the loop body.
                    for (productId in purchase.products) {
                        val liveData = BillingManager.getProductLiveData(productId)
                        if (liveData != null) {
                            val details = liveData.d() as ProductDetailsInfo?
                            if (details != null) {
                                // Only products of type "subs" report revenue. Other types reach
                                // the continue below and move on to the next id.
                                if (details.productType == "subs") {
                                    val offer = details.offers().firstOrNull() as OfferInfo?
                                    if (offer == null) {
                                        if (TagLogger.enabled) {
                                            PurchaseLog.logger
                                        }
                                        continue
                                    }
                                    // Estimated revenue is 70% of the offer price, only for mode 0 offers
                                    val value = if (offer.mode() == 0) {
                                        offer.price() * 0.7
                                    } else {
                                        0.0
                                    }
                                    // The currency comes from the first phase with a non-zero
                                    // amount. If there is no such phase, an empty string is sent.
                                    val phase = offer.phases.firstOrNull { it.amount != 0.0f }
                                    val currency = phase?.currency ?: ""
                                    // The one-time event is sent only for a positive value. The
                                    // event below is sent for every subscription that has an
                                    // offer, even with a value of 0.0. Both still require consent.
                                    if (value > 0.0) {
                                        val bundle = BundleFactory.of(
                                            Pair("value", value),
                                            Pair("currency", currency)
                                        )
                                        if (GdprManager.consentState == ConsentState.ACCEPTED) {
                                            AnalyticsProvider.instance().a.zzh("renewalsuccess_1time_android", bundle)
                                        }
                                    }
                                    val bundle = BundleFactory.of(
                                        Pair("value", value),
                                        Pair("currency", currency)
                                    )
                                    if (GdprManager.consentState == ConsentState.ACCEPTED) {
                                        AnalyticsProvider.instance().a.zzh("renewalsuccess_subscribesuccess_android", bundle)
                                    }
                                }
                                continue
                            }
                        }
                        if (TagLogger.enabled) {
                            PurchaseLog.logger
                        }
                    }
                    Unit
                }

                16 -> {
                    val fraction = p1 as Float
                    // Turns a progress fraction into a step. For example, 0.89 gives 0.0, while
                    // 0.9 and anything above it give 1.0.
                    if (fraction < 0.9f) 0.0f else 1.0f
                }

                17 -> {
                    val fraction = p1 as Float
                    // Same step as case 16, with the same threshold of 0.9.
                    if (fraction < 0.9f) 0.0f else 1.0f
                }

                18 -> {
                    val purchase = p1 as Purchase
                    // Returns a Boolean, so the caller receives Any? holding true or false.
                    purchase.isAcknowledged
                }

                19 -> {
                    // Returns the product id list of the purchase without changing it.
                    val purchase = p1 as Purchase
                    purchase
                        .products
                }

                20 -> {
                    p1 as BackPressHandler
                    Unit
                }

                21 -> {
                    // Cases 21 to 28 use the transition scope only as a type check. Each builds
                    // its result from AnimationSpecs.tween(400).
                    p1 as AnimatedContentTransitionScope<*>
                    Transitions.fadeIn(
                            AnimationSpecs.tween(400)
                        )
                }

                22 -> {
                    p1 as AnimatedContentTransitionScope<*>
                    // Scales out toward 0.99 over the tween. Case 24 builds the same transition.
                    Transitions.scaleOut(
                            0.99f, AnimationSpecs.tween(400)
                        )
                }

                23 -> {
                    p1 as AnimatedContentTransitionScope<*>
                    // Fades out to 0.0 over the same tween.
                    Transitions.fadeOut(
                            0.0f, AnimationSpecs.tween(400)
                        )
                }

                24 -> {
                    p1 as AnimatedContentTransitionScope<*>
                    Transitions.scaleOut(
                            0.99f, AnimationSpecs.tween(400)
                        )
                }

                25 -> {
                    p1 as AnimatedContentTransitionScope<*>
                    val spec = AnimationSpecs.tween(400)
                    // The slide offset comes from LambdaDispatcher id 1, paired with 1 in
                    // OffsetLambda. The slide is wrapped in an EnterSpec.
                    val offset = OffsetLambda(
                            LambdaDispatcher(1), 1
                        )
                    val slide = SlideData(
                            spec, offset
                        )
                    EnterSpec(
                            TransitionData(slide = slide)
                        )
                }

                26 -> {
                    p1 as AnimatedContentTransitionScope<*>
                    val spec = AnimationSpecs.tween(400)
                    // Built like case 25, but it pairs LambdaDispatcher id 0 with 3 and wraps the
                    // slide in an ExitSpec.
                    val offset = OffsetLambda(
                            LambdaDispatcher(0), 3
                        )
                    val slide = SlideData(
                            spec, offset
                        )
                    ExitSpec(
                            TransitionData(slide = slide)
                        )
                }

                27 -> {
                    p1 as AnimatedContentTransitionScope<*>
                    // The expand and the slide each get their own tween(400).
                    val expand = Transitions.expandIn(
                            AnimationSpecs.tween(400)
                        )
                    val spec = AnimationSpecs.tween(400)
                    // Offset is computed by case 29 of this dispatcher
                    val offset = OffsetLambda(
                            ArgumentDispatcher(29), 1
                        )
                    val slide = SlideData(
                            spec, offset
                        )
                    // plus joins the expand transition and the slide EnterSpec into one combined
                    // result.
                    expand.plus(
                            EnterSpec(TransitionData(slide = slide))
                        )
                }

                28 -> {
                    p1 as AnimatedContentTransitionScope<*>
                    val spec = AnimationSpecs.tween(400)
                    // Same shape as case 26, but the offset comes from LambdaDispatcher id 1
                    // instead of id 0.
                    val offset = OffsetLambda(
                            LambdaDispatcher(1), 3
                        )
                    val slide = SlideData(
                            spec, offset
                        )
                    ExitSpec(
                            TransitionData(slide = slide)
                        )
                }

                else -> {
                    // Serves id 29 and every other id not listed above. It returns minus half the
                    // Int size, and integer division truncates toward zero, so 200 gives -100 and
                    // 101 gives -50.
                    val size = p1 as Int
                    -size / 2
                }
            }
    }
}
